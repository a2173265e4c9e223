package callaza

/** One frame of an animated icon and how long it shows. */
class IconFrame(val image: GameImage, val duration: Int)
