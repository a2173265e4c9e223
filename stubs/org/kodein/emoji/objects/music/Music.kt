// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / music" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsMusicKt")

package org.kodein.emoji.objects.music

import org.kodein.emoji.Emoji

/** musical note (U+1F3B5) */
val Emoji.Companion.MusicalNote: Emoji get() = MusicalNoteEmoji
private val MusicalNoteEmoji = Emoji("\uD83C\uDFB5")
