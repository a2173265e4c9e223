/*
 * Pairs an emoji and title with a function that supplies the value on demand, so the value is read
 * fresh each time the item becomes text. Equality and hashing both use all three fields.
 */
package com.k2.consolelauncher.settings.data

import org.kodein.emoji.Emoji

class DeviceInfo(
    val emoji: Emoji,
    val title: String,
    val valueProvider: () -> String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (emoji != other.emoji) return false
        if (title != other.title) return false
        // Lambdas do not override equals, so two separately written but identical providers
        // compare unequal.
        if (valueProvider != other.valueProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = emoji.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + valueProvider.hashCode()
        return result
    }

    override fun toString(): String {
        // A null from the provider prints as "null".
        return "$emoji $title: ${valueProvider()}"
    }
}
