/*
 * Identifies a display by a stable key together with its built-in or external type, and can be
 * serialized. Equality, hashing and the text form all depend on both fields.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import com.k2.consolelauncher.R
import kotlinx.serialization.Serializable

@Serializable
data class StableDisplayId(
    val stableKey: String,
    val type: DisplayType
) {
    fun getDisplayLabel(context: Context): String {
        // Only the first eight characters of the key are shown, so the key "abcdef123456" yields "
        // (abcdef12)". A blank prefix yields no suffix at all.
        val suffix = stableKey.take(8).let { if (it.isNotBlank()) " ($it)" else "" }
        return when (type) {
            DisplayType.BUILT_IN -> context.getString(R.string.display_built_in, suffix)
            DisplayType.EXTERNAL -> context.getString(R.string.display_external, suffix)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StableDisplayId) return false
        return stableKey == other.stableKey && type == other.type
    }

    override fun hashCode(): Int {
        return stableKey.hashCode() * 31 + type.hashCode()
    }

    override fun toString(): String {
        return "${type.name}::$stableKey"
    }
}
