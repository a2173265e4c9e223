/*
 * Draws one focusable checklist row: a checkbox and label that toggle through a touch toggle or
 * the A-button handler, each path playing a click sound first. The row keeps its own focus flag to
 * drive the scale and focus-indicator modifiers, while the checked value and its change handler
 * come from the caller.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

@Composable
fun CheckListRow(
    item: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier
) {
    val soundEffects = LocalSoundEffectsPlayer.current
    // Focus flag set by onFocusChanged below and read by the scale and indicator modifiers; it
    // starts false each time the row enters composition.
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.row
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .onFocusChanged { focused = it.isFocused }
            .focusScaleModifier(focused)
            .clFocusIndicator(shape, focused)
            .clActivateOnA {
                // Both activation paths play the click and then call onCheckedChange, which takes
                // no argument, so the caller must flip the state itself.
                soundEffects.playClick()
                onCheckedChange()
            }
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = {
                soundEffects.playClick()
                onCheckedChange()
            })
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onCheckedChange set to null the checkbox takes no input of its own, so the row's
        // toggleable handles every tap and the checkbox only shows the state.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(
            text = item,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
