/*
 * Shows a full-width dialog whose titled panel animates in when it opens. LargeDialog wraps
 * ClPanel in an AnimatedVisibility inside ClDialog. ClPanel caps the panel's height, stacks the
 * title above the caller's content, and dismisses on release of the gamepad B button.
 * LargeDialogButton is a focusable text button that plays a click sound before running its action,
 * whether it is tapped or activated with A. It also hands its FocusRequester to ClFocusOnOpen.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import android.view.KeyEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocus
import com.k2.consolelauncher.ui.theme.clFocusMotion
import com.k2.consolelauncher.ui.theme.rememberClMotion

@Composable
fun LargeDialog(
    onDismiss: () -> Unit,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Starts hidden and targets visible so the panel animates in when the dialog opens
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // Supplies the dialogEnter and dialogExit transitions used below.
    val motion: ClMotion = rememberClMotion()

    // usePlatformDefaultWidth = false lifts the platform's default width limit, so the panel's own
    // modifiers decide its size.
    ClDialog(
        onDismiss = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = motion.dialogEnter,
            exit = motion.dialogExit,
        ) {
            // Passes a bare Modifier, so the only modifiers on the panel are ClPanel's height cap
            // and key handler.
            ClPanel(title, onDismiss, Modifier, content)
        }
    }
}

@Composable
fun ClPanel(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val surface: ClSurface = ClTheme.current.surfaces.dialog
    val shape = MaterialTheme.shapes.extraLarge

    // The height is capped by maxDialogHeight(), so tall content cannot grow the panel past that
    // limit.
    ClSurfaceContainer(
        surface,
        shape,
        modifier
            .heightIn(max = maxDialogHeight())
            .onKeyEvent { event ->
                // The B button is consumed on press and release; the panel closes on release
                val isBack = event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BUTTON_B
                if (isBack && event.type == KeyEventType.KeyUp) {
                    onDismiss()
                }
                // Returning false for any key other than B leaves that event unconsumed, so it
                // reaches other handlers such as focus navigation.
                isBack
            },
        padding = PaddingValues(16.dp),
    ) {
        // The content lambda runs with this Column as its ColumnScope receiver, so its children
        // stack under the title.
        Column {
            Text(text = title)
            content()
        }
    }
}

@Composable
fun LargeDialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val feedback: SoundEffects = LocalSoundEffects.current
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Updated by onFocusChanged and read by clFocusMotion and clFocus to draw the focused look.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val shape = MaterialTheme.shapes.large
    // The label is always the options string resource, whatever the onClick does.
    val content = stringResource(R.string.options)
    
    // Keyed on onClick and feedback, so the same lambda is reused across recompositions until
    // either one changes; the click sound plays before the action runs.
    val stableOnClick = remember(onClick, feedback) {
        {
            feedback.performClick()
            onClick()
        }
    }

    // The same lambda is wired to both the touch click and clActivateOnA, so both paths play the
    // sound exactly once and run onClick.
    TextButton(
        onClick = stableOnClick,
        modifier = modifier
            .clActivateOnA(stableOnClick)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .clFocusMotion(isFocused, isPressed)
            .clFocus(shape, isFocused),
        shape = shape,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        interactionSource = interactionSource,
    ) {
        Text(text = content)
    }
    // Gives this button's requester to ClFocusOnOpen.
    ClFocusOnOpen(focusRequester)
}
