/*
 * Shows a picker for a tile's span: a scrolling row with one button per entry in actions, then a
 * Keep button. HomeSizePicker creates one FocusRequester and hands it to HomeTileSizePicker. There
 * it goes on each button whose span equals the current span, or on Keep when the current span,
 * null included, is not in actions, so focus has a target either way. Clicking a span button
 * passes that span to onSpanChanged, and Keep calls onDismiss.
 */
@file:JvmName("HomeSizePickerKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind

/**
 * Overlay for picking a tile's width and height. When [requestTileFocus] is set, the picker
 * requests focus once it is shown.
 */
@Composable
fun HomeSizePicker(
    span: GridSpan?,
    actions: List<GridSpan>,
    onSpanChanged: (GridSpan?) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    requestTileFocus: Boolean,
) {
    // Remembered so the same requester survives recomposition and stays bound to the button that
    // holds it.
    val focusRequester = remember { FocusRequester() }
    if (requestTileFocus) {
        // Keyed on Unit, the effect runs once while requestTileFocus stays true, so focus is not
        // requested again on each recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Row(modifier.testTag("size-picker")) {
        HomeTileSizePicker(
            actions = actions,
            onSpanChanged = onSpanChanged,
            selectedSpan = span,
            focusRequester = focusRequester,
            onDismiss = onDismiss,
        )
    }
}

/**
 * One button per span (shown as width×height; the selected one filled and holding
 * [focusRequester]) in a scrolling row, then a Keep button that calls [onDismiss].
 */
@Composable
private fun RowScope.HomeTileSizePicker(
    actions: List<GridSpan>,
    onSpanChanged: (GridSpan?) -> Unit,
    selectedSpan: GridSpan?,
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
) {
    // weight(1f, fill = false) lets the span row shrink so Keep stays visible, and the row scrolls
    // sideways when the spans do not fit.
    Row(
        modifier = Modifier
            .weight(1f, fill = false)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions.forEach { span ->
            val selected = span == selectedSpan
            // A 2×3 span is labelled "2×3" and tagged "size-2x3"; only the selected span is drawn
            // Filled.
            ClDialogButton(
                "${span.width}\u00d7${span.height}",
                { onSpanChanged(span) },
                if (selected) ClDialogButtonKind.Filled else ClDialogButtonKind.Text,
                modifier = (if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                    .semantics { this.selected = selected }
                    .testTag("size-${span.width}x${span.height}"),
            )
        }
    }
    // If the current span is one of the actions, a span button already holds the requester, so
    // Keep gets none.
    ClDialogButton(
        stringResource(R.string.home_size_keep),
        onDismiss,
        ClDialogButtonKind.Tonal,
        modifier = (if (selectedSpan !in actions) Modifier.focusRequester(focusRequester) else Modifier)
            .testTag("size-keep"),
        icon = Icons.Filled.Check,
    )
}
