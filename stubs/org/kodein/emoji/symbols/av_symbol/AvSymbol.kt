// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "symbols / av_symbol" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("SymbolsAvSymbolKt")

package org.kodein.emoji.symbols.av_symbol

import org.kodein.emoji.Emoji

/** downwards button (U+1F53D) */
val Emoji.Companion.DownwardsButton: Emoji get() = DownwardsButtonEmoji
private val DownwardsButtonEmoji = Emoji("\uD83D\uDD3D")
