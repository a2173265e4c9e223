package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.data.ScraperImage

/**
 * The images one iiDB game has, by slot.
 */
data class IidbGameArt(
    val images: Map<IidbSlot, ScraperImage>,
) {
    /** This game's image of [type], if that type maps to a slot. */
    fun imageFor(type: ImageType): ScraperImage? = type.imageSlot()?.let(images::get)
}

/**
 * The slot that holds images of this type, keyed by the [ImageType] declaration order;
 * types without a slot give null.
 */
private fun ImageType.imageSlot(): IidbSlot? = when (ordinal) {
    // Mapping is by ordinal, so reordering or inserting ImageType entries silently changes which
    // slot a type reads. Two ordinals share Background and two share Boxart; ordinals 6 to 8 give
    // null.
    0 -> IidbSlot.Icon
    1 -> IidbSlot.Background
    2 -> IidbSlot.Boxart
    3 -> IidbSlot.Background
    4 -> IidbSlot.Logo
    5 -> IidbSlot.Boxart
    9 -> IidbSlot.Screenshot
    else -> null
}
