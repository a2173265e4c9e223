package callaza

/** The console a game file belongs to; [id] is the number the native reader reports. */
enum class Platform(val id: Int) {
    DS(0),
    DSi(1),
    ThreeDS(2),
    GameCube(3),
    Wii(4),
    WiiU(5),
}
