package callaza

/** An image a game file carries besides its icons; [bit] is its bit in the native image mask. */
enum class ImageKind(val bit: Int) {
    Banner(0),
    Logo(1),
    BootScreen(2),
}
