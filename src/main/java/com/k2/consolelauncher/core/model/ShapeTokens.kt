/*
 * Holds up to fifteen optional shape specs under fixed token names, and kotlinx.serialization
 * fills any absent token with null. specByName maps a name to its property through a when, and
 * tokenNames lists the same names in constructor order, so callers can loop over the names and
 * resolve each one. A new token needs a property, a when branch and a list entry, or lookups for
 * it return null.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * All 15 shape tokens in one struct; every token is optional.
 * Token names:
 *   extraSmall … extraExtraLarge — size ladder
 *   capsule, card, sheet, row, tilePlate, cardCompact, artSlot
 */
@Serializable
data class ShapeTokens(
    val extraSmall: ShapeSpec? = null,
    val small: ShapeSpec? = null,
    val medium: ShapeSpec? = null,
    val large: ShapeSpec? = null,
    val largeIncreased: ShapeSpec? = null,
    val extraLarge: ShapeSpec? = null,
    val extraLargeIncreased: ShapeSpec? = null,
    val extraExtraLarge: ShapeSpec? = null,
    val capsule: ShapeSpec? = null,
    val card: ShapeSpec? = null,
    val sheet: ShapeSpec? = null,
    val row: ShapeSpec? = null,
    val tilePlate: ShapeSpec? = null,
    val cardCompact: ShapeSpec? = null,
    val artSlot: ShapeSpec? = null,
) {
    /** Look up by token name; null for an unknown name. */
    fun specByName(name: String): ShapeSpec? = when (name) {
        "extraSmall" -> extraSmall
        "small" -> small
        "medium" -> medium
        "large" -> large
        "largeIncreased" -> largeIncreased
        "extraLarge" -> extraLarge
        "extraLargeIncreased" -> extraLargeIncreased
        "extraExtraLarge" -> extraExtraLarge
        "capsule" -> capsule
        "card" -> card
        "sheet" -> sheet
        "row" -> row
        "tilePlate" -> tilePlate
        "cardCompact" -> cardCompact
        "artSlot" -> artSlot
        else -> null
    }

    /**
     * The name list lives on the companion, so one copy is shared by all instances.
     */
    companion object {
        @JvmField
        val tokenNames = listOf(
            "extraSmall", "small", "medium", "large", "largeIncreased",
            "extraLarge", "extraLargeIncreased", "extraExtraLarge",
            "capsule", "card", "sheet", "row", "tilePlate", "cardCompact", "artSlot",
        )
    }
}
