// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "activities / award_medal" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ActivitiesAwardMedalKt")

package org.kodein.emoji.activities.award_medal

import org.kodein.emoji.Emoji

/** trophy (U+1F3C6) */
val Emoji.Companion.Trophy: Emoji get() = TrophyEmoji
private val TrophyEmoji = Emoji("\uD83C\uDFC6")
