// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "symbols / warning" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SymbolsWarningKt")

package org.kodein.emoji.symbols.warning

import org.kodein.emoji.Emoji

/** warning (U+26A0 U+FE0F) */
val Emoji.Companion.Warning: Emoji get() = WarningEmoji
private val WarningEmoji = Emoji("\u26A0\uFE0F")
