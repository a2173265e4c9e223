/*
 * Wraps an emoji in a small rounded surface whose background animates between two theme colors
 * according to a pressed flag, and also renders an emoji centered inside a constraint-aware box.
 * EmojiButton creates the pressed state and hands it, together with the injected sound player and
 * click handler, to DocumentPickerButtonContent.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.rememberTextMeasurer
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import org.kodein.emoji.Emoji
import org.koin.compose.koinInject

@Composable
fun EmojiButton(
    emoji: Emoji,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    // Remembered so the flag survives recomposition; the MutableState itself is passed down, and
    // since EmojiButton never writes it, the color changes only when DocumentPickerButtonContent
    // does.
    val pressedState = remember { mutableStateOf(false) }
    val isPressed by pressedState
    
    val targetColor = if (isPressed) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
    }
    
    val animatedColor by animateColorAsState(targetValue = targetColor)

    Surface(
        shape = MaterialTheme.shapes.extraSmall,
        color = animatedColor,
    ) {
        // The caller's modifier goes to this inner content, not to the Surface.
        DocumentPickerButtonContent(
            modifier = modifier,
            soundEffectsPlayer = soundEffectsPlayer,
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            isPressed = pressedState,
            emoji = emoji
        )
    }
}

@Composable
fun EmojiMeasured(
    emoji: Emoji,
    modifier: Modifier = Modifier
) {
    // The remembered measurer is reused across recompositions and passed with the emoji to
    // DismissAction.
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        DismissAction(emoji, textMeasurer)
    }
}
