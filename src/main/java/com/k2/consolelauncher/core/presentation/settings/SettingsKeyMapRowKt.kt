/*
 * Shows a settings row with the current key mapping and lets the user remap it by pressing a
 * button. Clicking the row sets a remembered listening flag. That flag opens a dialog, which takes
 * focus and intercepts key events. The first key-up closes the dialog and passes that key code to
 * onKeySelected. While listening, the row's description becomes the "press any button" prompt.
 * Otherwise it joins the mapped button's label and the optional description on separate lines. A
 * trailing Unassign button reports KEYCODE_UNKNOWN.
 */
package com.k2.consolelauncher.core.presentation.settings

import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.fromKeyCode

@Composable
fun SettingsKeyMapRow(
    title: String,
    keyCode: Int,
    onKeySelected: (Int) -> Unit,
    modifier: Modifier,
    description: String?,
) {
    val effects = LocalSoundEffectsPlayer.current
    val haptics = LocalHapticFeedback.current

    // Recomputed from keyCode on every recomposition, so the label follows whatever mapping the
    // caller passes back in.
    val keyCodeData = fromKeyCode(keyCode)
    // Uses plain remember, not rememberSaveable, so a configuration change drops any listening
    // session in progress.
    var isListening by remember { mutableStateOf(false) }
    if (isListening) {
        // These are remembered inside the listening branch, so they leave composition when the
        // dialog closes and each new session starts with fresh focus state.
        val focusRequester = remember { FocusRequester() }
        var hasFocus by remember { mutableStateOf(false) }
        ClAlertDialog(
            onDismissRequest = { isListening = false },
            confirmButton = { },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { hasFocus = it.isFocused }
                .focusable()
                .onPreviewKeyEvent { event ->
                    // The released key becomes the new mapping.
                    if (event.nativeKeyEvent.action == KeyEvent.ACTION_UP) {
                        isListening = false
                        onKeySelected(event.nativeKeyEvent.keyCode)
                    }
                    // Returning true consumes every key event, both down and up, so no pressed key
                    // reaches other handlers while the dialog listens.
                    true
                },
            title = { Text(title) },
            text = { Text(stringResource(R.string.press_any_button)) },
            onConfirm = { },
        )
        // Key events only reach the dialog once it holds focus.
        if (!hasFocus) {
            // Keyed on Unit, the effect runs once each time this branch enters composition while
            // the dialog lacks focus.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }

    SettingsRow(
        title = title,
        description = if (isListening) {
            stringResource(R.string.press_any_button)
        } else {
            // A null entry is dropped: a label "A" with a null description gives "A", and with
            // both present gives "A\n" followed by the description.
            listOfNotNull(
                keyCodeData.button.label,
                description,
            ).joinToString("\n")
        },
        modifier = modifier,
        onClick = {
            effects.playClick()
            isListening = true
        },
        trailing = {
            // Unassign reports KeyEvent.KEYCODE_UNKNOWN as the new key code.
            // The legacy button it named exists nowhere (no compiled body); the app's dialog button stands in its place.
            ClDialogButton(
                text = "Unassign",
                onClick = {
                    effects.playClick()
                    haptics.performHapticFeedback(HapticFeedbackType.KeyboardTap)
                    onKeySelected(KeyEvent.KEYCODE_UNKNOWN)
                },
            )
        },
    )
}
