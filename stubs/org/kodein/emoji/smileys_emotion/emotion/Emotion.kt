// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "smileys_emotion / emotion" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SmileysEmotionEmotionKt")

package org.kodein.emoji.smileys_emotion.emotion

import org.kodein.emoji.Emoji

/** hundred points (U+1F4AF) */
val Emoji.Companion.HundredPoints: Emoji get() = HundredPointsEmoji
private val HundredPointsEmoji = Emoji("\uD83D\uDCAF")
