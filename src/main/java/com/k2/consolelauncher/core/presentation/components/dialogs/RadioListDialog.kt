/*
 * Shows a single-choice dialog of radio rows built from items. OK passes the chosen item to
 * onConfirm and then calls onClose; Cancel or dismissal only calls onClose. The choice is held as
 * a saveable index into items, so it survives recreation. The row for the initial item gets focus
 * once when the dialog appears. Each row plays a click sound on a tap or on the A activation
 * modifier, then reports its index to the dialog.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

/**
 * Dialog that lets the user pick one of [items] with radio buttons.
 *
 * @param itemTitle text shown for an item
 * @param itemSubtitle optional second line shown for an item
 * @param selectedItem item that is selected when the dialog opens
 * @param onConfirm called with the chosen item
 * @param onClose called when the dialog is dismissed
 */
@Composable
fun <T> RadioListDialog(
    title: String,
    items: List<T>,
    itemTitle: (T) -> String,
    itemSubtitle: (T) -> String?,
    selectedItem: T,
    onConfirm: (T) -> Unit,
    onClose: () -> Unit
) {
    // An index is stored rather than the item so rememberSaveable can save it. indexOf gives -1
    // when selectedItem is absent: for items [a, b] and selectedItem c, the index is -1 and the
    // fallback below yields c. The value is computed only on first composition, so later changes
    // to selectedItem do not reset it.
    var selectedIndex by rememberSaveable { mutableIntStateOf(items.indexOf(selectedItem)) }
    // Falls back to the initial item while the saved index is out of range
    val currentItem = if (selectedIndex in items.indices) items[selectedIndex] else selectedItem
    // Attached only to rows whose item equals selectedItem, which the LaunchedEffect below focuses
    // when that item is in the list.
    val focusRequester = remember { FocusRequester() }
    ClDialog(
        onDismiss = onClose,
        confirmButton = {
            TextButton(onClick = {
                onConfirm(currentItem)
                onClose()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(title) },
        text = {
            Column {
                // Checked state and focus attachment compare by equality, so equal duplicates are
                // checked together, while onClick captures each row's own index.
                items.forEachIndexed { index, item ->
                    SwitchListItem(
                        title = itemTitle(item),
                        subtitle = itemSubtitle(item),
                        checked = item == currentItem,
                        onClick = { selectedIndex = index },
                        modifier = if (item == selectedItem) Modifier.focusRequester(focusRequester) else Modifier
                    )
                }
            }
            LaunchedEffect(Unit) { if (selectedItem in items) focusRequester.requestFocus() }
        }
    )
}

/**
 * The whole Row is the selectable target; the RadioButton has a null onClick, so it only displays
 * the checked state.
 */
@Composable
private fun SwitchListItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val soundEffects = LocalSoundEffectsPlayer.current
    // Local focus flag that drives the scale and indicator modifiers further down the chain.
    var focused by remember { mutableStateOf(false) }
    val tokens = ClTheme.tokens
    val shape = tokens.shapes.row
    Row(
        modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .onFocusChanged { state ->
                focused = state.isFocused
            }
            .focusScaleModifier(focused)
            .clFocusIndicator(shape, focused)
            .clActivateOnA {
                // Both activation paths play the same click before notifying the dialog.
                soundEffects.playClick()
                onClick()
            }
            .selectable(selected = checked, role = Role.RadioButton) {
                soundEffects.playClick()
                onClick()
            }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = checked,
            onClick = null
        )
        Column {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge
            )
            // A null subtitle drops the second line, and the row keeps its 48dp minimum height.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
