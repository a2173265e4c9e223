// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "smileys_emotion / face_costume" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SmileysEmotionFaceCostumeKt")

package org.kodein.emoji.smileys_emotion.face_costume

import org.kodein.emoji.Emoji

/** alien monster (U+1F47E) */
val Emoji.Companion.AlienMonster: Emoji get() = AlienMonsterEmoji
private val AlienMonsterEmoji = Emoji("\uD83D\uDC7E")
