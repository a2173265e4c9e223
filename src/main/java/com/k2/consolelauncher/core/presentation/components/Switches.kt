/*
 * Provides a compact switch that only displays its state, and a labeled row that toggles a value
 * with a click sound. Switch lays out a standard-size Material switch and scales it down to fit a
 * smaller slot. LabeledSwitch routes both row taps and switch taps through one remembered click
 * handler.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch as MaterialSwitch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import androidx.compose.ui.graphics.vector.ImageVector

/** A full-size switch scaled down to fit a compact slot. */
@Composable
fun Switch(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // The box reserves 39 × 24 dp, which is 52 × 32 dp scaled by 0.75. Scaling changes only the
    // drawing, so the box supplies the layout size.
    Box(modifier = modifier.size(width = 39.dp, height = 24.dp), contentAlignment = Alignment.Center) {
        // A null onCheckedChange leaves the switch non-interactive, so no tap is handled here.
        MaterialSwitch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.requiredSize(width = 52.dp, height = 32.dp).scale(0.75f),
            thumbContent = if (checked) {
                {
                    // The check mark shows only while the switch is checked.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize),
                    )
                }
            } else null,
        )
    }
}

/**
 * Renders a row through SwitchToggleContent; each tap flips checked and reports the new value.
 * While disabled, taps do nothing and play no sound.
 */
@Composable
fun LabeledSwitch(
    icon: ImageVector,
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showSwitch: Boolean = true,
    color: Color = Color.Unspecified,
    onCheckedChange: (Boolean) -> Unit,
) {
    val entitlements = LocalEntitlements.current
    val effects = LocalSoundEffectsPlayer.current
    // Keyed on checked, so the handler always reports the negation of the value currently shown.
    val onClick = remember(enabled, effects, checked, onCheckedChange) {
        {
            if (enabled) {
                effects.playClick()
                onCheckedChange(!checked)
            }
        }
    }
    SwitchToggleContent(icon, title, color, onClick, modifier) {
        if (showSwitch) {
            // The inner switch routes taps through onClick, so the enabled check and the click
            // sound apply.
            MaterialSwitch(checked = checked, onCheckedChange = { onClick() })
        }
    }
}
