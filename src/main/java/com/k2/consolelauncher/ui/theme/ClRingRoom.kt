package com.k2.consolelauncher.ui.theme

/**
 * Room reserved around ring glyphs, derived from [ClFocusTokens.scaledSize] plus a fixed margin.
 */
object ClRingRoom {

    /** Ring room at font size 80. */
    val ringRoomSmall: Float = ringRoomExtent(fontSizeSp = 80f)

    /** Ring room at font size 160. */
    val ringRoomLarge: Float = ringRoomExtent(fontSizeSp = 160f)

    /**
     * The extra 2 is added after scaling, so it is independent of font size.
     */
    fun ringRoomExtent(fontSizeSp: Float): Float =
        ClFocusTokens.scaledSize(fontSizeSp) + 2f
}
