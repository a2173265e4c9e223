// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / tool" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsToolKt")

package org.kodein.emoji.objects.tool

import org.kodein.emoji.Emoji

/** gear (U+2699 U+FE0F) */
val Emoji.Companion.Gear: Emoji get() = GearEmoji
private val GearEmoji = Emoji("\u2699\uFE0F")

/** balance scale (U+2696 U+FE0F) */
val Emoji.Companion.BalanceScale: Emoji get() = BalanceScaleEmoji
private val BalanceScaleEmoji = Emoji("\u2696\uFE0F")
