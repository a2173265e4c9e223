// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "activities / arts_crafts" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ActivitiesArtsCraftsKt")

package org.kodein.emoji.activities.arts_crafts

import org.kodein.emoji.Emoji

/** framed picture (U+1F5BC U+FE0F) */
val Emoji.Companion.FramedPicture: Emoji get() = FramedPictureEmoji
private val FramedPictureEmoji = Emoji("\uD83D\uDDBC\uFE0F")

/** artist palette (U+1F3A8) */
val Emoji.Companion.ArtistPalette: Emoji get() = ArtistPaletteEmoji
private val ArtistPaletteEmoji = Emoji("\uD83C\uDFA8")
