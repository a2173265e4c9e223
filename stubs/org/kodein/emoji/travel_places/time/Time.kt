// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "travel_places / time" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("TravelPlacesTimeKt")

package org.kodein.emoji.travel_places.time

import org.kodein.emoji.Emoji

/** timer clock (U+23F2 U+FE0F) */
val Emoji.Companion.TimerClock: Emoji get() = TimerClockEmoji
/** Bare form, as StartupSettingsTab.2.kt names it without the Emoji receiver. */
val TimerClock: Emoji get() = TimerClockEmoji
private val TimerClockEmoji = Emoji("\u23F2\uFE0F")
