@file:JvmName("HomeSizePickerKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import unnamed.PickerOverlay

/**
 * Overlay for picking a tile's width and height. When [requestTileFocus] is set, the picker
 * requests focus once it is shown.
 */
@Composable
fun HomeSizePicker(
    span: GridSpan?,
    actions: List<ShortcutId>,
    onSpanChanged: (GridSpan?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    requestTileFocus: Boolean,
) {
    val focusRequester = remember { FocusRequester() }
    // Without requestTileFocus, focus stays wherever it is.
    if (requestTileFocus) {
        // Keyed on Unit, so focus is requested once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    // The test tag lets UI tests find the overlay.
    PickerOverlay(modifier.testTag("size-picker"), null, null, null) {
        HomeTileSizePicker(
            actions = actions,
            onSpanChanged = onSpanChanged,
            selectedSpan = span,
            focusRequester = focusRequester,
            onDismiss = onDismiss,
        )
    }
}
