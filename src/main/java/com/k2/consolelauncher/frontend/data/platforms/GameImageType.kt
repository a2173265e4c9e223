/*
 * Serializable image categories, each carrying the list of database label strings grouped under
 * that category.
 */
package com.k2.consolelauncher.frontend.data.platforms

import kotlinx.serialization.Serializable

@Serializable
enum class GameImageType(
    val dbNames : List<String>
) {
    BOX_FRONT(
        listOf(
            "Box - Front",
            "Box - Front - Reconstructed",
        ),
    ),
    ALTERNATE_BOX_FRONT(
        listOf(
            "Advertisement Flyer - Front"
        )
    ),

    BOX_3D(
        listOf(
            "Box - 3D"
        ),
    ),

    /**
     * Disc and cartridge labels all fall under MEDIA.
     */
    MEDIA(
        listOf(
            "Disc",
            "Cart - 3D",
            "Cart - Front"
        )
    ),

    /**
     * UNKNOWN carries no database labels.
     */
    UNKNOWN(listOf())
}
