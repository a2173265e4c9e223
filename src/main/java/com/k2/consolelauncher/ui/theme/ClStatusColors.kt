package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Status colour pairs: [success] and [warning], each with its own `on…` colour.
 */
data class ClStatusColors(
    val success: Color,
    val onSuccess: Color,
    val warning: Color,
    val onWarning: Color,
) {
    /**
     * Defaults are listed in declaration order: success, onSuccess, warning, onWarning.
     */
    companion object {
        /** Default status colours. */
        val Defaults = ClStatusColors(
            Color(4285388172L),
            Color(4278204697L),
            Color(4294948685L),
            Color(4282263552L),
        )
    }
}
