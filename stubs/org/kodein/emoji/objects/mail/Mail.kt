// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / mail" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsMailKt")

package org.kodein.emoji.objects.mail

import org.kodein.emoji.Emoji

/** e-mail (U+1F4E7) */
val Emoji.Companion.EMail: Emoji get() = EMailEmoji
private val EMailEmoji = Emoji("\uD83D\uDCE7")
