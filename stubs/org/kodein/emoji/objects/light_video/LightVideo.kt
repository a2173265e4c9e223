// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / light_video" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsLightVideoKt")

package org.kodein.emoji.objects.light_video

import org.kodein.emoji.Emoji

/** video camera (U+1F4F9) */
val Emoji.Companion.VideoCamera: Emoji get() = VideoCameraEmoji
private val VideoCameraEmoji = Emoji("\uD83D\uDCF9")

/** television (U+1F4FA) */
val Emoji.Companion.Television: Emoji get() = TelevisionEmoji
private val TelevisionEmoji = Emoji("\uD83D\uDCFA")

/** magnifying glass tilted right (U+1F50E) */
val Emoji.Companion.MagnifyingGlassTiltedRight: Emoji get() = MagnifyingGlassTiltedRightEmoji
private val MagnifyingGlassTiltedRightEmoji = Emoji("\uD83D\uDD0E")

/** magnifying glass tilted left (U+1F50D) */
val Emoji.Companion.MagnifyingGlassTiltedLeft: Emoji get() = MagnifyingGlassTiltedLeftEmoji
private val MagnifyingGlassTiltedLeftEmoji = Emoji("\uD83D\uDD0D")

/** light bulb (U+1F4A1) */
val Emoji.Companion.LightBulb: Emoji get() = LightBulbEmoji
private val LightBulbEmoji = Emoji("\uD83D\uDCA1")
