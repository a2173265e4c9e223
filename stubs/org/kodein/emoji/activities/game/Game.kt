// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "activities / game" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ActivitiesGameKt")

package org.kodein.emoji.activities.game

import org.kodein.emoji.Emoji

/** video game (U+1F3AE) */
val Emoji.Companion.VideoGame: Emoji get() = VideoGameEmoji
private val VideoGameEmoji = Emoji("\uD83C\uDFAE")

/** game die (U+1F3B2) */
val Emoji.Companion.GameDie: Emoji get() = GameDieEmoji
private val GameDieEmoji = Emoji("\uD83C\uDFB2")
