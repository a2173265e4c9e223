// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "people_body / person" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("PeopleBodyPersonKt")

package org.kodein.emoji.people_body.person

import org.kodein.emoji.Emoji

/** person (U+1F9D1) */
val Emoji.Companion.Person: Emoji get() = PersonEmoji
private val PersonEmoji = Emoji("\uD83E\uDDD1")
