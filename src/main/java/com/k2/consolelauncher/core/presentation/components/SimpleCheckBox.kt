/*
 * Renders a labelled checkbox as a Material 3 filter chip. The chip's selected state and its
 * leading icon both follow checked. A click reports the inverted value through onCheckedChange, so
 * the caller holds the state.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import org.koin.compose.koinInject

@Composable
fun SimpleCheckBox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    // Keyed on checked so the lambda is rebuilt after each flip. With a stale capture, a second
    // click on a chip that is now checked would report true again instead of false.
    val onClick = remember(soundEffectsPlayer, checked, onCheckedChange) {
        {
            onCheckedChange(!checked)
        }
    }

    FilterChip(
        modifier = modifier,
        selected = checked,
        onClick = onClick,
        label = { CheckBoxLabel(text) },
        leadingIcon = { CheckBoxIconContent(checked) }
    )
}

@Composable
private fun CheckBoxLabel(text: String) {
    Text(text)
}

@Composable
private fun CheckBoxIconContent(checked: Boolean) {
    // checked true shows the filled box and false the empty outline, alongside the chip's own
    // selected styling.
    val icon: ImageVector = if (checked) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank
    Icon(
        imageVector = icon,
        contentDescription = "",
        modifier = Modifier.size(FilterChipDefaults.IconSize)
    )
}
