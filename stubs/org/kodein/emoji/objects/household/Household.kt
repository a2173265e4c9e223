// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the constants of the
// "objects / household" category that the app reaches as Emoji.X, each with its Unicode string.
@file:JvmName("ObjectsHouseholdKt")

package org.kodein.emoji.objects.household

import org.kodein.emoji.Emoji

/** broom (U+1F9F9) */
val Emoji.Companion.Broom: Emoji get() = BroomEmoji
private val BroomEmoji = Emoji("\uD83E\uDDF9")
