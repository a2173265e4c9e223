/*
 * Draws a full-width row whose accent colors come from two caller flags, focused and selected,
 * while its own focus state drives scaling and the focus indicator. When onClick is given, one
 * modifier chain adds focus tracking, scale, indicator, clipping, A-button activation and
 * clicking; without it the row reacts to nothing. Content runs left to right: icon or leading
 * slot, a weighted label column, then value, chevron and trailing slot.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/**
 * List row with a leading icon (or [leading] slot), a label with an optional
 * description, an optional value text, an optional chevron and a [trailing] slot.
 */
@Composable
fun ClListRow(
    icon: ImageVector,
    label: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    value: String? = null,
    chevron: Boolean = false,
    selected: Boolean = false,
    focused: Boolean = false,
    // When given, the row gets focus motion, the focus indicator, A-button
    // activation and click handling.
    onClick: (() -> Unit)? = null,
    /** Optional slot rendered after the chevron, inside the existing padding, at the same vertical center. */
    trailing: (@Composable () -> Unit)? = null,
    /** Optional slot rendered in place of [icon]. */
    leading: (@Composable () -> Unit)? = null,
    minHeight: Dp = 48.dp
) {
    // Tracks the row's real focus; it is separate from the focused parameter, which only affects
    // colors.
    var rowFocused by remember { mutableStateOf(false) }

    val shape = MaterialTheme.shapes.extraLarge

    // focused wins over selected, so with both true the accent is the error color. Null means no
    // accent, and each use falls back to its own default color.
    val outlineColor = when {
        focused -> MaterialTheme.colorScheme.error
        selected -> MaterialTheme.colorScheme.primary
        else -> null
    }

    // onFocusChanged comes first so rowFocused updates before scale and indicator read it. clip
    // precedes clickable so the press ripple stays inside the extraLarge shape.
    val activationModifier = if (onClick != null) {
        Modifier
            .onFocusChanged { rowFocused = it.isFocused }
            .focusScaleModifier(rowFocused)
            .clFocusIndicator(
                shape = shape,
                isFocused = rowFocused
            )
            .clip(shape)
            .clActivateOnA(onClick)
            .clickable(onClick = onClick)
    } else {
        Modifier
    }

    // activationModifier sits after heightIn and before padding, so the clickable and indicator
    // area includes the padding. Without a trailing slot both sides get 12 dp; with one, the end
    // shrinks to 4 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .then(activationModifier)
            .padding(
                // Tighter end padding when a trailing slot is present.
                start = 12.dp,
                top = 4.dp,
                end = if (trailing != null) 4.dp else 12.dp,
                bottom = 4.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When leading is given, icon is ignored but must still be passed.
        if (leading != null) {
            leading()
        } else {
            Icon(
                icon,
                null,
                Modifier.size(24.dp),
                outlineColor ?: MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // Weight 1 gives the label column all leftover width, pushing value, chevron and trailing
        // to the end edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The label takes the accent only when selected. Focused alone leaves it onSurface,
            // while focused plus selected makes it the error color. A description switches its
            // style to titleSmall.
            Text(
                text = label,
                color = (if (selected) outlineColor else null) ?: MaterialTheme.colorScheme.onSurface,
                style = if (description != null) {
                    MaterialTheme.typography.titleSmall
                } else {
                    MaterialTheme.typography.labelLarge
                }
            )
            // Unlike the label, the description takes the accent when either flag is set.
            if (description != null) {
                Text(
                    text = description,
                    color = outlineColor ?: MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // The value keeps the default content color, whatever the focus or selection.
        if (value != null) {
            Text(
                text = value,
                style = MaterialTheme.typography.bodySmall
            )
        }

        if (chevron) {
            DrawClIcon(
                ClIcon.ChevronRightAlt,
                null,
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        if (trailing != null) {
            trailing()
        }
    }
}
