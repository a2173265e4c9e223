// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / place_geographic" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesPlaceGeographicKt")

package org.kodein.emoji.travel_places.place_geographic

import org.kodein.emoji.Emoji

/** mountain (U+26F0 U+FE0F) */
val Emoji.Companion.Mountain: Emoji get() = MountainEmoji
private val MountainEmoji = Emoji("\u26F0\uFE0F")
