package callaza

/** An image read out of a game file: [pixels] are RGBA, row by row. */
class GameImage(val width: Int, val height: Int, val pixels: ByteArray)
