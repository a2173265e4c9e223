// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "people_body / body_parts" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("PeopleBodyBodyPartsKt")

package org.kodein.emoji.people_body.body_parts

import org.kodein.emoji.Emoji

/** eyes (U+1F440) */
val Emoji.Companion.Eyes: Emoji get() = EyesEmoji
private val EyesEmoji = Emoji("\uD83D\uDC40")
