/*
 * Lets the user rebind a control by pressing a key. Tapping the row turns on listening mode, which
 * shows a dialog that takes focus and records the next released key as the new key code. The
 * chosen code goes to the caller through onValueChange and is also kept locally, so the row's
 * label and icon update at once. The reset action writes -1, and the icon style follows the
 * shape-prompt setting in the repository's controls state.
 */
package com.k2.consolelauncher.settings.presentation.components

import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.fromKeyCode
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.ncomponents.ResetButtonRow

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.computer.Keyboard
import org.koin.compose.koinInject

@Composable
fun InputMapper(text: String, value: Int, onValueChange: (Int) -> Unit) {
    val player = koinInject<SoundEffectsPlayer>()
    val vibrate = koinInject<Vibrate>()
    val state = koinInject<SettingsRepository>().controlsState.collectAsState()
    // A local copy of the mapping, seeded once from value; the key listener and the reset action
    // update it together with calling onValueChange.
    val keyCodeData = remember { mutableStateOf(fromKeyCode(value)) }
    val isListening = remember { mutableStateOf(value = false) }
    if (isListening.value) {
        val requester = remember { FocusRequester() }
        val hasFocus = remember { mutableStateOf(value = false) }
        // While listening, the dialog takes the next released key as the new mapping
        val dialogModifier = Modifier.focusRequester(requester).onFocusChanged { focusState -> hasFocus.value = focusState.isFocused }.focusable().onKeyEvent {
            // Key-down events are ignored and only the release completes the mapping; for example,
            // releasing a key with code 96 ends listening, reports 96 and reloads the label from
            // fromKeyCode(96).
            if (it.nativeKeyEvent.action == KeyEvent.ACTION_UP) {
                isListening.value = false
                val keyCode = it.nativeKeyEvent.keyCode
                onValueChange.invoke(keyCode)
                keyCodeData.value = fromKeyCode(keyCode)
            }
            // Returning true consumes every key event the dialog receives while listening, so none
            // of them reach other handlers.
            true
        }
        AlertDialog(
            onDismissRequest = { isListening.value = false },
            confirmButton = {},
            modifier = dialogModifier,
            title = {
                Text(
                    text = text
                )
            },
            text = {},
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        )
        // The dialog's key handler only works once it holds focus, so focus is requested while
        // onFocusChanged has not yet reported it.
        if (hasFocus.value.not()) {
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }
        }
    }
    val keyboard = Emoji.Keyboard
    val label = if (isListening.value) {
        stringResource(id = R.string.input_mapper_supported_button_selection)
    } else {
        keyCodeData.value.button.label
    }
    val onReset = {
        player.playClick()
        vibrate()
        onValueChange.invoke(-1)
        keyCodeData.value = fromKeyCode(-1)
    }
    val onClick = {
        player.playClick()
        isListening.value = true
    }
    val buttonType = keyCodeData.value.button
    val icon = if (state.value.useShapeButtonPrompts) buttonType.shapeIcon else buttonType.defaultIcon

    // The reset flag is computed as value != -1 from the caller's value, not from the local copy.
    ResetButtonRow(keyboard, text, label, value != -1, onReset, onClick, painterResource(icon), Color.Unspecified)
}
