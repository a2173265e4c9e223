package com.k2.consolelauncher.core.presentation.components

import android.content.res.Configuration
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard
import kotlinx.coroutines.launch

// Keys that confirm: on an unarmed text field they arm editing instead of typing.
val confirmKeys = setOf(Key.DirectionCenter, Key.Enter, Key.NumPadEnter, Key.ButtonA)

// Requests focus on [focusRequester] once per frame until it is granted or
// 30 frames have passed; repeats when the input mode changes until granted.
@Composable
fun ClFocusOnOpen(focusRequester: FocusRequester) {
    // Passing false to ClFocusGuard comes before the request loop below.
    ClFocusGuard(focusRequester, false)
    val inputMode = LocalInputModeManager.current.inputMode
    // Keyed on the requester, so a new requester starts unfocused and retries.
    val focused = remember(focusRequester) { mutableStateOf(false) }
    LaunchedEffect(focusRequester, inputMode) {
        // Once focus has been granted, an input-mode change does not steal it back.
        if (focused.value) return@LaunchedEffect
        repeat(30) {
            // Waits a frame so the target can attach before the request; a failed request just
            // retries.
            withFrameNanos { }
            // A throwing request counts as not granted instead of ending the effect.
            val granted = runCatching { focusRequester.requestFocus(FocusDirection.Enter) }
                .getOrDefault(false)
            if (granted) {
                focused.value = true
                return@LaunchedEffect
            }
        }
    }
}

// Back → [onBack] on key-up; both key edges are consumed.
fun Modifier.clBackOnB(onBack: () -> Unit): Modifier = this.onKeyEvent { event ->
    if (event.key != Key.Back) return@onKeyEvent false
    // Key-down is consumed too, so nothing else acts on half of the press.
    if (event.type == KeyEventType.KeyUp) onBack()
    true
}

// Gamepad A → [onConfirm] on key-up; both key edges are consumed.
fun Modifier.clActivateOnA(onConfirm: () -> Unit): Modifier = this.onKeyEvent { event ->
    if (event.nativeKeyEvent.keyCode != KeyEvent.KEYCODE_BUTTON_A) return@onKeyEvent false
    // Matches the native key code rather than Key, so only KEYCODE_BUTTON_A fires.
    if (event.type == KeyEventType.KeyUp) onConfirm()
    true
}

// D-pad up/down moves focus out of the field instead of moving the caret.
fun Modifier.clDpadLeavesField(focusManager: FocusManager): Modifier = this.onPreviewKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
    when (event.key) {
        // Consumed only when moveFocus succeeds; at an edge the field keeps the key.
        Key.DirectionUp -> focusManager.moveFocus(FocusDirection.Up)
        Key.DirectionDown -> focusManager.moveFocus(FocusDirection.Down)
        else -> false
    }
}

// Drops key-ups, and auto-repeated key-downs, whose first key-down this
// modifier never saw (e.g. a key still held from the previous screen).
@Composable
fun Modifier.clIgnoreStrayKeyUps(): Modifier {
    // Held across recompositions; a key stays in the set from its first key-down to its key-up.
    val downCodes = remember { mutableSetOf<Key>() }
    return this.onPreviewKeyEvent { event ->
        when (event.type) {
            KeyEventType.KeyDown -> when {
                // Repeats of a key already seen pass through.
                event.key in downCodes -> false
                // A fresh press (repeatCount 0) is recorded; a repeat with no recorded press is
                // dropped.
                event.nativeKeyEvent.repeatCount == 0 -> {
                    downCodes.add(event.key)
                    false
                }
                else -> true
            }
            // Consumes the key-up exactly when remove finds nothing, meaning its key-down was
            // never seen.
            KeyEventType.KeyUp -> !downCodes.remove(event.key)
            else -> false
        }
    }
}

// Owns a text field's editing state: typed characters arm editing right away;
// outside touch mode a confirm key arms it on key-up and then shows the soft
// keyboard. Losing focus disarms it.
@Composable
fun Modifier.clTextEntry(entry: ClTextEntry): Modifier {
    // Read at composition; the key handler sees the mode from the last recomposition.
    val isTouch = LocalInputModeManager.current.inputMode == InputMode.Touch
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    return this
        .onFocusChanged { if (!it.isFocused) entry.enabledState.value = false }
        .onPreviewKeyEvent { event ->
            if (event.type == KeyEventType.KeyDown) {
                // Confirm keys are excluded so they never count as typing; a printable char passes
                // on to the field.
                if (event.key !in confirmKeys && event.nativeKeyEvent.unicodeChar > 0) {
                    entry.enabledState.value = true
                    return@onPreviewKeyEvent false
                }
            }
            // In touch mode, or once armed, confirm keys reach the field as normal input.
            if (!isTouch && !entry.enabledState.value && event.key in confirmKeys) {
                if (event.type == KeyEventType.KeyUp) {
                    entry.enabledState.value = true
                    // Showing waits a frame so the field has taken the armed state first.
                    scope.launch {
                        withFrameNanos { }
                        keyboardController?.show()
                    }
                }
                // Both edges are consumed so the unarmed field never receives the confirm key.
                return@onPreviewKeyEvent true
            }
            false
        }
}

// True when the field is not armed, input is not touch, and the device reports
// no hardware keyboard (NOKEYS or UNDEFINED).
@Composable
fun needsSoftKeyboard(entry: ClTextEntry): Boolean {
    if (LocalInputModeManager.current.inputMode == InputMode.Touch || entry.enabledState.value) {
        return false
    }
    val keyboard = LocalConfiguration.current.keyboard
    // UNDEFINED is treated like NOKEYS, so an unknown keyboard asks for the soft one.
    return keyboard == Configuration.KEYBOARD_NOKEYS || keyboard == Configuration.KEYBOARD_UNDEFINED
}

// Owns the editing state for a text field; pass the result to clTextEntry.
@Composable
fun rememberClTextEntry(): ClTextEntry = remember { ClTextEntry() }
