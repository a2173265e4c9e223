// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / sound" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsSoundKt")

package org.kodein.emoji.objects.sound

import org.kodein.emoji.Emoji

/** speaker medium volume (U+1F509) */
val Emoji.Companion.SpeakerMediumVolume: Emoji get() = SpeakerMediumVolumeEmoji
private val SpeakerMediumVolumeEmoji = Emoji("\uD83D\uDD09")
