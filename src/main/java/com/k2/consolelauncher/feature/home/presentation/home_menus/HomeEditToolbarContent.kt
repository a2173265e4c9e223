/*
 * Builds the controls shown while the home screen is in edit mode: a one-line banner of hints, the
 * toolbar buttons, and the popup that holds either the size picker or the toolbar. The popup
 * creates one FocusRequester and passes it to the toolbar, which attaches it to the done button.
 * When the popup is focusable, focus is requested once after the toolbar enters composition. While
 * a size picker spec is present, the toolbar and its requester are not composed at all.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * The edit banner's hints: a hint bar when some hint has buttons, else one line of the touch hint
 * labels joined with "  ·  ", or the plain edit title when there is no hint.
 */
@Composable
internal fun EditBannerHints(hints: List<EditHint>) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty list gives false here, so no hints leads to the title text rather than to an
        // empty joined line.
        val touchOnly = hints.isNotEmpty() && hints.all { it.buttons.isEmpty() }
        // A single hint with buttons selects the hint bar, even if every other hint is touch-only.
        if (hints.isNotEmpty() && !touchOnly) {
            ClHintBar(hints.toHintItems(), Modifier.testTag("edit-hints"))
        } else {
            val text = if (touchOnly) {
                // Labels come from the same toHintItems mapping the hint bar uses. Two touch hints
                // labelled A and B become "A  ·  B".
                hints.toHintItems().joinToString("  ·  ") { it.label }
            } else {
                stringResource(R.string.home_edit_banner_title)
            }
            // Both branches use the test tag "edit-hints", so a test finds the banner whichever
            // form is shown. One line with an ellipsis keeps the banner's height fixed.
            Text(
                text,
                Modifier.testTag("edit-hints"),
                color = LocalThemeTokens.current.colors.primary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalThemeTokens.current.typography.body,
            )
        }
    }
}

/**
 * The edit toolbar's buttons, in a row when [horizontal] else in a column: move, resize and
 * remove where given, then done, which takes [focusRequester].
 */
@Composable
internal fun EditToolbarContent(
    horizontal: Boolean,
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    onMove: (() -> Unit)?,
    onResize: (() -> Unit)?,
    onRemove: (() -> Unit)?,
) {
    // The buttons are defined once and placed in either a row or a column, so both orientations
    // get the same buttons in the same order. A null callback drops its button, but done is always
    // present and always carries the focus requester.
    val buttons: @Composable () -> Unit = {
        if (onMove != null) {
            ClDialogButton(stringResource(R.string.home_edit_toolbar_move), onMove, ClDialogButtonKind.Tonal,
                modifier = Modifier.testTag("edit-move"))
        }
        if (onResize != null) {
            ClDialogButton(stringResource(R.string.home_edit_toolbar_resize), onResize, ClDialogButtonKind.Tonal,
                modifier = Modifier.testTag("edit-resize"))
        }
        if (onRemove != null) {
            ClDialogButton(stringResource(R.string.home_edit_toolbar_remove), onRemove, ClDialogButtonKind.Error,
                modifier = Modifier.testTag("edit-remove"))
        }
        ClDialogButton(stringResource(R.string.home_edit_toolbar_done), onDone, ClDialogButtonKind.Filled,
            modifier = Modifier.focusRequester(focusRequester).testTag("edit-done"))
    }
    // Both branches use the same 4dp padding and 4dp spacing; only the axis differs.
    if (horizontal) {
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { buttons() }
    } else {
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) { buttons() }
    }
}

/**
 * The popup's content: the size picker while [sizePicker] is set, else the edit toolbar on a
 * chrome surface, which takes focus when the popup is [focusable].
 */
@Composable
internal fun EditToolbarPopupContent(
    sizePicker: SizePickerSpec?,
    focusable: Boolean,
    horizontal: Boolean,
    onDone: () -> Unit,
    onMove: (() -> Unit)?,
    onResize: (() -> Unit)?,
    onRemove: (() -> Unit)?,
) {
    // The chrome surface wraps both branches, so the picker and the toolbar share the
    // "edit-toolbar" tag and the same shape.
    ClSurfaceContainer(
        LocalThemeTokens.current.surfaces.surfaceFor(SurfaceKind.Chrome),
        LocalThemeTokens.current.shapes.small,
        Modifier.testTag("edit-toolbar"),
    ) {
        if (sizePicker != null) {
            // A null span from the picker is ignored, and only a real span reaches onPick.
            // Dismissal calls onKeep instead.
            HomeSizePicker(
                span = sizePicker.current,
                actions = sizePicker.allowed,
                onSpanChanged = { span -> if (span != null) sizePicker.onPick(span) },
                onDismiss = sizePicker.onKeep,
                requestTileFocus = focusable,
            )
        } else {
            // The requester is remembered so the done button's modifier and the effect below refer
            // to the same object across recompositions. It is forgotten whenever the size picker
            // replaces this branch.
            val focusRequester = remember { FocusRequester() }
            // The Unit key runs the request once per entry into composition. After the size picker
            // closes, this branch is composed again and focus is requested again.
            if (focusable) LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            EditToolbarContent(horizontal, focusRequester, onDone, onMove, onResize, onRemove)
        }
    }
}
