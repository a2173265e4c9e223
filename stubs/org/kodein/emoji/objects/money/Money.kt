// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / money" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsMoneyKt")

package org.kodein.emoji.objects.money

import org.kodein.emoji.Emoji

/** coin (U+1FA99) */
val Emoji.Companion.Coin: Emoji get() = CoinEmoji
private val CoinEmoji = Emoji("\uD83E\uDE99")
