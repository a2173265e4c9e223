/*
 * Identifies a display by a key and a built-in or external type. It gives a localized label and a
 * fixed string form.
 */
package com.k2.consolelauncher.core.model

import android.content.Context
import com.k2.consolelauncher.R
import kotlinx.serialization.Serializable

/**
 * Stable key for a display, rendered as "{type}::{stableKey}".
 */
@Serializable
data class StableDisplayId(
    val stableKey: String,
    val type: DisplayType,
) {
    fun getDisplayLabel(context: Context): String {
        // Only the first eight characters of the key are shown. For example, "abcdef123" gives "
        // (abcdef12)", and a blank key gives no suffix.
        val suffix = stableKey.take(8).let { if (it.isNotBlank()) " ($it)" else "" }
        return when (type) {
            DisplayType.BUILT_IN -> context.getString(R.string.display_built_in, suffix)
            DisplayType.EXTERNAL -> context.getString(R.string.display_external, suffix)
        }
    }

    override fun toString(): String = "${type.name}::$stableKey"
}
