// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / phone" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsPhoneKt")

package org.kodein.emoji.objects.phone

import org.kodein.emoji.Emoji

/** mobile phone (U+1F4F1) */
val Emoji.Companion.MobilePhone: Emoji get() = MobilePhoneEmoji
private val MobilePhoneEmoji = Emoji("\uD83D\uDCF1")
