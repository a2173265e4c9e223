package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * Per-role typography skin knobs — override a text *role's* font (family/weight/tracking/size).
 * Absent = the role renders exactly as today.
 */
data class ClTypeRoles(
    val caption: ClTypeRole = ClTypeRole.DEFAULT,
    val tileLabel: ClTypeRole = ClTypeRole.DEFAULT,
    val dockLabel: ClTypeRole = ClTypeRole.DEFAULT,
    val drawerSection: ClTypeRole = ClTypeRole.DEFAULT,
    /** The monospace chrome role; by default only its family is set, to [FontFamily.Monospace]. */
    val mono: ClTypeRole = ClTypeRole(family = FontFamily.Monospace),
)
