// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "symbols / other_symbol" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SymbolsOtherSymbolKt")

package org.kodein.emoji.symbols.other_symbol

import org.kodein.emoji.Emoji

/** check mark button (U+2705) */
val Emoji.Companion.CheckMarkButton: Emoji get() = CheckMarkButtonEmoji
private val CheckMarkButtonEmoji = Emoji("\u2705")
