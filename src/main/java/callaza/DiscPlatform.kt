package callaza

/** The kind of disc a disc header belongs to. */
enum class DiscPlatform { GameCube, Wii, Unknown }
