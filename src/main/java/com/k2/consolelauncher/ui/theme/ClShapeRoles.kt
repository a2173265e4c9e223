package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Shape

/**
 * Shape roles — one shape per surface role.
 */
data class ClShapeRoles(
    val capsule: Shape,
    val card: Shape,
    val sheet: Shape,
    val row: Shape,
    val tilePlate: Shape,
    val artSlot: Shape,
    /** The compact variant of [card]. */
    val cardCompact: Shape,
)
