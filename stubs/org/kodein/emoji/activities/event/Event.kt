// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "activities / event" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ActivitiesEventKt")

package org.kodein.emoji.activities.event

import org.kodein.emoji.Emoji

/** party popper (U+1F389) */
val Emoji.Companion.PartyPopper: Emoji get() = PartyPopperEmoji
private val PartyPopperEmoji = Emoji("\uD83C\uDF89")
