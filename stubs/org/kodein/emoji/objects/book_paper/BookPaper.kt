// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / book_paper" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsBookPaperKt")

package org.kodein.emoji.objects.book_paper

import org.kodein.emoji.Emoji

/** scroll (U+1F4DC) */
val Emoji.Companion.Scroll: Emoji get() = ScrollEmoji
private val ScrollEmoji = Emoji("\uD83D\uDCDC")
