/*
 * Builds the list body of a display chooser and its cancel button. A tap on a row and the optional
 * always button both go through one shared pick lambda. That lambda plays a sound, stores the
 * display id in selectedId, and then calls onSelect with the always flag. Focus goes to one row
 * once the list has displays to show.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * The rows of [DisplaySelectionDialog] under its [title]: one per display, with its screen glyph
 * and name. Picking a row reports its display; with [showPinned], each row also offers to pick its
 * display always. The row at [defaultIndex] takes focus first.
 */
@Composable
internal fun DisplaySelectionList(
    focusRequester: FocusRequester,
    displays: List<DisplayInfo>,
    showPinned: Boolean,
    soundPlayer: SoundEffects,
    selectedId: MutableState<Int?>,
    title: String,
    defaultIndex: Int,
    onSelect: (DisplayInfo, Boolean) -> Unit,
) {
    // The heading and row text take their typography and onSurface colour from the launcher's
    // theme tokens.
    val theme = LocalThemeTokens.current
    // The steps run in order: the sound plays, then selectedId is set, then onSelect runs, so
    // onSelect sees the new id already stored. A row tap passes always as false, and the always
    // button passes true.
    val pick = { display: DisplayInfo, always: Boolean ->
        soundPlayer.playSecondary()
        selectedId.value = display.displayId
        onSelect(display, always)
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = theme.typography.heading, color = theme.colors.onSurface)
        // Only the row whose index equals defaultIndex attaches the focusRequester. For example,
        // with defaultIndex 0 the first row gets it and every other row is built without one.
        displays.forEachIndexed { index, display ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (index == defaultIndex) Modifier.focusRequester(focusRequester) else Modifier)
                    .clickable { pick(display, false) }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DisplayScreenGlyph(display)
                // Weight 1 lets the name fill the space between the glyph and the optional always
                // button, so long names do not push the button off the row.
                Text(display.name, modifier = Modifier.weight(1f), color = theme.colors.onSurface)
                if (showPinned) {
                    ClDialogButton(
                        text = stringResource(R.string.display_selector_always),
                        onClick = { pick(display, true) },
                        kind = ClDialogButtonKind.Text,
                    )
                }
            }
        }
    }
    // An empty list has no row to focus.
    if (displays.isNotEmpty()) {
        // Keyed on Unit, the request runs when this branch enters composition. Later changes to
        // displays or defaultIndex do not run it again, unless the list becomes empty and then
        // non-empty.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/** The dialog's cancel button; it runs [onDismiss]. */
@Composable
internal fun CancelButton(onDismiss: () -> Unit) {
    // The Text kind renders this as a text button, the same kind used for the always button.
    ClDialogButton(text = stringResource(R.string.cancel), onClick = onDismiss, kind = ClDialogButtonKind.Text)
}
