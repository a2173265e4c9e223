/*
 * Wraps home content in a box that listens for a long press and then shows a two-item dialog
 * leading to settings. CustomizeHomeEntry owns the only state, a remembered flag: the long-press
 * handler sets it and every dialog callback clears it, with the two choices then calling the
 * navigator's openSettings. CustomizeHomeChoiceDialog places CustomizeHomeChoiceMenu inside
 * ClDialog, and the menu draws each choice through DrawItemRow using the current theme tokens.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.withSurfacePadding
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItem
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Long-press entry for home customization.
 *
 * Wraps [content] and shows a choice dialog for Background or Layout.
 */
@Composable
fun CustomizeHomeEntry(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val navigator = LocalAppNavigator.current
    // While true the dialog stays in the composition, so clearing it is what closes the dialog.
    var showChoiceDialog by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.pointerInput(Unit) {
            // Keying pointerInput on Unit keeps one gesture coroutine alive instead of restarting
            // it on recomposition; plain taps do nothing here.
            detectTapGestures(onLongPress = { showChoiceDialog = true })
        },
    ) {
        content()
    }
    // The dialog is emitted after the box, outside the content's layout, and only while the flag
    // is set.
    if (showChoiceDialog) {
        // Each choice lowers the flag before calling openSettings, so the dialog leaves the
        // composition whichever path is taken.
        CustomizeHomeChoiceDialog(
            onBackground = { showChoiceDialog = false; navigator.openSettings("Theme") },
            onLayout     = { showChoiceDialog = false; navigator.openSettings("HomeScreen") },
            onDismiss    = { showChoiceDialog = false },
        )
    }
}

@Composable
fun CustomizeHomeChoiceDialog(
    onBackground: () -> Unit,
    onLayout: () -> Unit,
    onDismiss: () -> Unit,
) {
    ClDialog(onDismiss = onDismiss) {
        CustomizeHomeChoiceMenu(onBackground, onLayout)
    }
}

@Composable
fun CustomizeHomeChoiceMenu(
    onBackground: () -> Unit,
    onLayout: () -> Unit,
) {
    val t  = LocalThemeTokens.current

    // Clipping precedes the surface fill, so the rectangle drawn by applySurfaceKind is cut to the
    // panel shape.
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(t.shapes.panel)
            .applySurfaceKind(SurfaceKind.Chrome, RectangleShape)
            .withSurfacePadding(
                t.surfaces.surfaceFor(SurfaceKind.Chrome),
                PaddingValues(12.dp),
            ),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
    ) {
        // Only the layout choice shows the trailing badge; the background choice passes false.
        ClDropdownItem(onClick = onBackground, enabled = true) {
            DrawItemRow(ClGlyph.Background, stringResource(R.string.home_customize_choice_background), false)
        }
        ClDropdownItem(onClick = onLayout) {
            DrawItemRow(ClGlyph.Shortcuts, stringResource(R.string.home_customize_choice_layout), true)
        }
    }
}

@Composable
private fun DrawItemRow(icon: ImageVector, label: String, showChevron: Boolean) {
    val t  = LocalThemeTokens.current

    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector        = icon,
            contentDescription = null,
            modifier           = Modifier.size(20.dp),
            tint               = t.colors.onSurfaceVariant,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text     = label,
            modifier = Modifier.weight(1f),
            color    = t.colors.onSurface,
            style    = t.typography.bodyLarge,
        )
        if (showChevron) {
            // Clip, then background, then padding: the tertiary fill takes the capsule shape and
            // the 6 by 2 dp padding sits inside the fill.
            Text(
                text     = stringResource(R.string.home_customize_more),
                modifier = Modifier
                    .clip(ClTheme.tokens.shapes.capsule)
                    .background(t.colors.tertiary)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color    = t.colors.onTertiary,
                style    = t.typography.labelSmall,
            )
        }
    }
}
