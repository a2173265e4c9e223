/*
 * Draws a dropdown menu entry with the localized switch-account label and a rounded vector icon,
 * and forwards taps to the caller's onClick. The icon is built from path commands on first
 * composition. It is then stored in a file-level variable, so later calls reuse the same
 * ImageVector instead of building it again.
 */
package com.k2.consolelauncher.profiles.presentation

import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemWithLabel

/**
 * Null until the first SwitchAccountItem call builds the icon; nothing in this file clears it
 * after that.
 */
private var SwitchAccountIcon: ImageVector? = null

@Composable
fun SwitchAccountItem(onClick: () -> Unit) {
    val label = stringResource(R.string.profiles_switch_account)
    // The 24dp default size matches the 24-unit viewport, so at default size one path unit is one
    // dp. For example, the start point (17, 20) lands 17dp from the left and 20dp from the top.
    val icon = SwitchAccountIcon ?: ImageVector.Builder(
        name = "Rounded.SwitchAccount",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // Four subpaths, each ended by close(), are filled using the non-zero winding rule.
        materialPath(
            pathFillType = PathFillType.NonZero,
        ) {
            moveTo(17f, 20f)
            horizontalLineTo(4f)
            verticalLineTo(7f)
            curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
            reflectiveCurveTo(2f, 6.45f, 2f, 7f)
            verticalLineToRelative(13f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(13f)
            curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
            reflectiveCurveTo(17.55f, 20f, 17f, 20f)
            close()
            moveTo(20f, 2f)
            horizontalLineTo(8f)
            curveTo(6.9f, 2f, 6f, 2.9f, 6f, 4f)
            verticalLineToRelative(12f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            horizontalLineToRelative(12f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            verticalLineTo(4f)
            curveTo(22f, 2.9f, 21.1f, 2f, 20f, 2f)
            close()
            moveTo(14f, 5f)
            curveToRelative(1.66f, 0f, 3f, 1.34f, 3f, 3f)
            curveToRelative(0f, 1.66f, -1.34f, 3f, -3f, 3f)
            reflectiveCurveToRelative(-3f, -1.34f, -3f, -3f)
            curveTo(11f, 6.34f, 12.34f, 5f, 14f, 5f)
            close()
            moveTo(7.76f, 16f)
            curveToRelative(1.47f, -1.83f, 3.71f, -3f, 6.24f, -3f)
            reflectiveCurveToRelative(4.77f, 1.17f, 6.24f, 3f)
            horizontalLineTo(7.76f)
            close()
        }
    }.build().also { SwitchAccountIcon = it }

    ClDropdownItemWithLabel(
        text = label,
        icon = icon,
        onClick = onClick,
    )
}
