/*
 * Shows a dialog that steps a tile's GridSpan by one cell per press, on either axis. It keeps no
 * span of its own. Each press hands the caller a changed copy through onAdjust, and the numbers
 * shown change only when the caller recomposes with the new span. Buttons at a limit are disabled,
 * so this dialog only ever proposes widths in 1..maxWidth and heights in 1..maxHeight. Five
 * FocusRequesters link the buttons to the initial-focus choice. TileSizeButton plays a click sound
 * before it runs the action, for both touch and the A button.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

/**
 * Done only dismisses the dialog, because every step has already gone out through onAdjust. With
 * the default maxima of 4, a 4x4 span disables both plus buttons, so the largest value sent is 4.
 */
@Composable
internal fun ResizeTileDialog(
    span: GridSpan,
    onAdjust: (GridSpan) -> Unit,
    onDismiss: () -> Unit,
    maxWidth: Int = 4,
    maxHeight: Int = 4,
) {
    val widthPlus = remember { FocusRequester() }
    val widthMinus = remember { FocusRequester() }
    val heightPlus = remember { FocusRequester() }
    val heightMinus = remember { FocusRequester() }
    val confirm = remember { FocusRequester() }
    // These four flags both enable the buttons and choose the first focus. For a 1x4 span with the
    // defaults, width can grow but not shrink, and height can shrink but not grow.
    val canGrowWidth = span.width < maxWidth
    val canShrinkWidth = span.width > 1
    val canGrowHeight = span.height < maxHeight
    val canShrinkHeight = span.height > 1
    // Focus the first button that can still change the span, else the confirm button.
    val initialFocus = when {
        // For a 4x1 span, canGrowWidth is false and canShrinkWidth is true, so focus starts on
        // width minus. Focus falls to confirm only when both maxima are 1 and the span is 1x1.
        canGrowWidth -> widthPlus
        canShrinkWidth -> widthMinus
        canGrowHeight -> heightPlus
        canShrinkHeight -> heightMinus
        else -> confirm
    }
    // The confirm slot's TextButton carries the confirm requester, so it is the fallback target of
    // initialFocus.
    ClDialog(
        onDismiss = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.focusRequester(confirm)) {
                Text(stringResource(R.string.done))
            }
        },
        title = { Text(stringResource(R.string.resize_tile_title)) },
        text = {
            LaunchedEffect(Unit) { initialFocus.requestFocus() }
            Column {
                // The lambdas capture the current span and receive an absolute value from the row,
                // not a delta. Width 2 plus sends span.copy(width = 3), and the height stays as it
                // was.
                TileSizeRow(
                    stringResource(R.string.resize_tile_width),
                    span.width,
                    canShrinkWidth,
                    canGrowWidth,
                    { onAdjust(span.copy(width = it)) },
                    widthMinus,
                    widthPlus,
                )
                TileSizeRow(
                    stringResource(R.string.resize_tile_height),
                    span.height,
                    canShrinkHeight,
                    canGrowHeight,
                    { onAdjust(span.copy(height = it)) },
                    heightMinus,
                    heightPlus,
                )
            }
        },
    )
}

/**
 * Lays out one axis as a label, a minus button, the value, and a plus button. The label takes the
 * leftover width through weight(1f). The row does not clamp anything itself: it sends value - 1 or
 * value + 1, and the limits are kept only through canDecrease and canIncrease.
 */
@Composable
internal fun TileSizeRow(
    label: String,
    value: Int,
    canDecrease: Boolean,
    canIncrease: Boolean,
    onValueChange: (Int) -> Unit,
    decreaseFocus: FocusRequester,
    increaseFocus: FocusRequester,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        TileSizeButton({ Text("-") }, canDecrease, { onValueChange(value - 1) }, decreaseFocus)
        // A minimum width of 32dp keeps the number's slot from collapsing, so the buttons stay in
        // place whether the value has one digit or two.
        Text(
            value.toString(),
            Modifier.widthIn(min = 32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        TileSizeButton({ Text("+") }, canIncrease, { onValueChange(value + 1) }, increaseFocus)
    }
}

/**
 * Draws a 48dp icon button with focus scaling and a focus indicator. The enabled flag gates both
 * the touch click and the A-button path.
 */
@Composable
internal fun TileSizeButton(
    label: @Composable () -> Unit,
    enabled: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
) {
    val feedback: SoundEffects = LocalSoundEffects.current
    val interactionSource = remember { MutableInteractionSource() }
    // pressed comes from the button's own interactionSource. Together with the focused flag, it
    // drives focusScaleModifier.
    val pressed by interactionSource.collectIsPressedAsState()
    val focused = remember { mutableStateOf(false) }
    // Keyed on feedback and onClick, so a recomposition with a new onClick replaces the wrapper.
    // The sound always plays before the action.
    val click: () -> Unit = remember(feedback, onClick) {
        {
            feedback.playClick()
            onClick()
        }
    }
    val shape = LocalThemeTokens.current.shapes.control
    // FilledIconButton's enabled flag does not cover the clActivateOnA modifier, so that lambda
    // checks enabled itself. onFocusChanged records focus, which the scale and indicator modifiers
    // then read.
    FilledIconButton(
        onClick = click,
        modifier = Modifier
            .size(48.dp)
            .focusRequester(focusRequester)
            .clActivateOnA { if (enabled) click() }
            .onFocusChanged { focused.value = it.isFocused }
            .focusScaleModifier(focused.value, pressed)
            .clFocusIndicator(LocalThemeTokens.current.shapes.control, focused.value),
        enabled = enabled,
        shape = shape,
        interactionSource = interactionSource,
    ) {
        label()
    }
}
