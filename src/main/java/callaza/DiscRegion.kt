package callaza

/** The region byte of a GameCube or Wii disc header. */
enum class DiscRegion { Japan, NorthAmerica, Europe, Korea, Unknown }
