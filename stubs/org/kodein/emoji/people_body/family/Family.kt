// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "people_body / family" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("PeopleBodyFamilyKt")

package org.kodein.emoji.people_body.family

import org.kodein.emoji.Emoji

/** people holding hands (U+1F9D1 U+200D U+1F91D U+200D U+1F9D1) */
val Emoji.Companion.PeopleHoldingHands: Emoji get() = PeopleHoldingHandsEmoji
private val PeopleHoldingHandsEmoji = Emoji("\uD83E\uDDD1\u200D\uD83E\uDD1D\u200D\uD83E\uDDD1")
