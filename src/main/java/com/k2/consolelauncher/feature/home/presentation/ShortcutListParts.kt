/*
 * Draws the small plate shown on a shortcut tile for picking: one pickable flag switches its fill
 * colour, outline, test tag, spoken label and check icon together, so looks, tests and
 * accessibility always agree on the state.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * A small pick plate: filled with a check mark when [pickable], dimmed and outlined otherwise.
 */
@Composable
internal fun ShortcutPickPlate(pickable: Boolean, modifier: Modifier) {
    val theme = LocalThemeTokens.current
    val colors = theme.colors
    // Read here, outside the semantics block, because stringResource is composable and cannot be
    // called inside that non-composable lambda; it is only used when pickable.
    val label = stringResource(R.string.shortcut_pick_picked)
    val shapes = theme.shapes
    Box(
        modifier =
        modifier
            .padding(6.dp)
            .size(24.dp)
            .background(if (pickable) colors.primary else colors.surfaceVariant.copy(alpha = 0.7f), shape = shapes.small)
            .then(if (pickable) Modifier else Modifier.border(2.dp, colors.outline, shapes.small))
            .testTag(if (pickable) "pickedPlate" else "unpickedPlate")
            .then(
                if (pickable) {
                    // Only the picked plate carries a spoken label; the unpicked plate adds no
                    // content description.
                    Modifier.semantics {
                        contentDescription = label
                    }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (pickable) {
            // The icon's own description is null because the label already sits on the enclosing
            // box.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.onPrimary,
            )
        }
    }
}
