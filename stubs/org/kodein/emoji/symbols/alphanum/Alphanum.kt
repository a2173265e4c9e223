// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "symbols / alphanum" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SymbolsAlphanumKt")

package org.kodein.emoji.symbols.alphanum

import org.kodein.emoji.Emoji

/** information (U+2139 U+FE0F) */
val Emoji.Companion.Information: Emoji get() = InformationEmoji
private val InformationEmoji = Emoji("\u2139\uFE0F")
