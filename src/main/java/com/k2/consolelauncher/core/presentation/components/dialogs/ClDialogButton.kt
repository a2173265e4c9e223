/*
 * Draws one dialog action as a Material 3 button picked by kind. The button uses a single click
 * lambda that plays the click sound and then calls onClick. The same lambda is registered as the
 * dialog shortcut for the given button type and as the A-button activation, but only while the
 * button is enabled and not selected. Focus, read through onFocusChanged, and press state, read
 * from the shared interaction source, drive the scale and focus-ring modifiers.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClShapeRoles
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion

// Dialog button: a Material 3 button whose shape morphs while pressed and which
// carries the launcher's focus motion and focus ring.
@Composable
fun ClDialogButton(
    text: String,
    onClick: () -> Unit,
    kind: ClDialogButtonKind = ClDialogButtonKind.Filled,
    type: ButtonType? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    icon: ImageVector? = null,
    focusable: Boolean = true
) {
    // A selected button stays visible but inert: enabled=true with selected=true gives false, so
    // the button is drawn disabled and gets no A or shortcut hook.
    val clickable = enabled && !selected
    val sound: SoundEffects = LocalSoundEffectsPlayer.current
    // This one source is handed to whichever Material button is drawn below, so the pressed state
    // read from it reflects that button's presses.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    // Kept across recompositions; onFocusChanged writes it, and the scale and ring modifiers read
    // it.
    val focused = remember { mutableStateOf(false) }
    val morph = animateFloatAsState(
        targetValue = if (pressed.value) 1f else 0f,
        animationSpec = rememberClMotion().spatialSpec(ClMotionSpeed.Fast),
        label = "clDialogButtonMorph"
    )
    val shapes: ClShapeRoles = ClTheme.tokens.shapes
    // The theme has one button shape, so the press shows through the focus motion only.
    val shape = shapes.capsule
    val density = LocalDensity.current
    val focusPulse = remember { mutableIntStateOf(0) }
    val onFocusPulse: () -> Unit = remember(density) { { focusPulse.intValue += 1 } }
    // Keyed on sound and onClick, so a new lambda is built when either changes. The sound plays
    // before the caller's action runs.
    val click: () -> Unit = remember(sound, onClick) {
        {
            sound.playClick()
            onClick()
        }
    }
    // The button type acts as a dialog shortcut only while the button can be clicked.
    ClDialogShortcut(if (clickable) type else null, click)
    // When selected or not focusable, the text is set as this node's own content description,
    // without merging the children's semantics.
    val labelModifier =
        if (!selected && focusable) {
            Modifier
        } else {
            Modifier.semantics(mergeDescendants = false) { contentDescription = text }
        }
    // The caller's modifier comes first. Focus tracking sits before the scale and ring modifiers,
    // which read the focused value it writes. The ring uses the same capsule shape as the button,
    // so it follows the button's outline.
    val buttonModifier = modifier
        .then(labelModifier)
        .then(if (clickable) Modifier.clActivateOnA(click) else Modifier)
        .onFocusChanged { focused.value = it.isFocused }
        .focusScaleModifier(focused.value, pressed.value)
        .clFocusIndicator(shape, focused.value)
    val content: @Composable () -> Unit = {
        if (icon != null) {
            // The icon has no description of its own, so the text carries the label.
            Icon(imageVector = icon, contentDescription = null)
        }
        Text(text = text)
    }
    // All four kinds get the same click, modifier, enabled flag, shape and interaction source.
    // They differ only in the component used and its colors.
    when (kind) {
        ClDialogButtonKind.Filled -> Button(
            onClick = click,
            modifier = buttonModifier,
            enabled = clickable,
            shape = shape,
            interactionSource = interactionSource
        ) { content() }
        // Only this kind overrides colors, using the theme's error container and onError content
        // colors.
        ClDialogButtonKind.Error -> Button(
            onClick = click,
            modifier = buttonModifier,
            enabled = clickable,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError
            ),
            interactionSource = interactionSource
        ) { content() }
        ClDialogButtonKind.Tonal -> FilledTonalButton(
            onClick = click,
            modifier = buttonModifier,
            enabled = clickable,
            shape = shape,
            interactionSource = interactionSource
        ) { content() }
        ClDialogButtonKind.Text -> TextButton(
            onClick = click,
            modifier = buttonModifier,
            enabled = clickable,
            shape = shape,
            interactionSource = interactionSource
        ) { content() }
    }
}
