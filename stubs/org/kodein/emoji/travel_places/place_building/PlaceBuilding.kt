// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / place_building" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesPlaceBuildingKt")

package org.kodein.emoji.travel_places.place_building

import org.kodein.emoji.Emoji

/** house (U+1F3E0) */
val Emoji.Companion.House: Emoji get() = HouseEmoji
private val HouseEmoji = Emoji("\uD83C\uDFE0")
