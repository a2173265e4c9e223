// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / transport_air" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesTransportAirKt")

package org.kodein.emoji.travel_places.transport_air

import org.kodein.emoji.Emoji

/** rocket (U+1F680) */
val Emoji.Companion.Rocket: Emoji get() = RocketEmoji
/** Bare form, as StartupSettingsTab.2.kt names it without the Emoji receiver. */
val Rocket: Emoji get() = RocketEmoji
private val RocketEmoji = Emoji("\uD83D\uDE80")
