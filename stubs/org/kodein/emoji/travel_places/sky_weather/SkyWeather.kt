// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / sky_weather" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesSkyWeatherKt")

package org.kodein.emoji.travel_places.sky_weather

import org.kodein.emoji.Emoji

/** high voltage (U+26A1) */
val Emoji.Companion.HighVoltage: Emoji get() = HighVoltageEmoji
private val HighVoltageEmoji = Emoji("\u26A1")
