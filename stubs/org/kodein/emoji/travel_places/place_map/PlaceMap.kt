// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / place_map" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesPlaceMapKt")

package org.kodein.emoji.travel_places.place_map

import org.kodein.emoji.Emoji

/** globe showing Americas (U+1F30E) */
val Emoji.Companion.GlobeShowingAmericas: Emoji get() = GlobeShowingAmericasEmoji
private val GlobeShowingAmericasEmoji = Emoji("\uD83C\uDF0E")

/** globe with meridians (U+1F310) */
val Emoji.Companion.GlobeWithMeridians: Emoji get() = GlobeWithMeridiansEmoji
private val GlobeWithMeridiansEmoji = Emoji("\uD83C\uDF10")
