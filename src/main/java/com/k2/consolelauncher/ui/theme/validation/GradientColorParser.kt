package com.k2.consolelauncher.ui.theme.validation

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.ui.theme.parseHexColor

/** Parses a gradient stop; a color role name yields a placeholder color. */
private class GradientColorParser : (String) -> Color? {
    /**
     * Hex parsing is tried first, so a string that parses as hex never reaches the role lookup.
     */
    override fun invoke(input: String): Color? {
        parseHexColor(input)?.let { return it }
        // Only role lookup sees trimmed input; parseHexColor gets the raw string.
        val trimmed = input.trim()
        val role = ColorRole.fromKey(trimmed)
        // Gray only stands in for a valid role, since its real color depends on the scheme;
        // unknown names give null.
        return if (role != null) Color.Gray else null
    }
}
