// Stand-in for Kodein Emoji (org.kodein:emoji-kt, not served): the Emoji value type. The app only
// passes emojis around, compares and hashes them and prints them (toString gives the Unicode
// string). The constants live as Emoji.Companion extensions in the category packages.
package org.kodein.emoji

import org.kodein.emoji.objects.office.Wastebasket

class Emoji internal constructor(private val string: String) {
    override fun toString(): String = string

    override fun equals(other: Any?): Boolean = other is Emoji && other.string == string

    override fun hashCode(): Int = string.hashCode()

    companion object

    /** The nested category form, written Emoji.Office.Wastebasket by the app. */
    object Office {
        val Wastebasket: Emoji get() = Emoji.Wastebasket
    }
}
