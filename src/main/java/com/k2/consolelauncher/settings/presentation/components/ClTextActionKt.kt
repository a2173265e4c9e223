/*
 * Wraps a text label in a modifier chain that links focus, ring drawing and clicking, so the ring
 * appears exactly while the clickable area holds focus.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/**
 * Shared inline text action: a clickable label that draws a pill-shaped
 * focus ring while it holds focus.
 */
@Composable
fun TextAction(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Starts false and is written only by onFocusChanged below, so the ring is redrawn on each
    // focus change.
    var focused by remember { mutableStateOf(false) }
    // Order matters here: the outer focusInset padding leaves room outside the ring, and
    // onFocusChanged sits before clickable so it sees the clickable's focus. The inner 10/4 dp
    // padding lies inside both the ring and the tap area, so the pill wraps the text with that
    // margin.
    Row(
        modifier = modifier
            .padding(ClFocusTokens.focusInset)
            .clFocusIndicator(shape = CircleShape, isFocused = focused, thickness = 2.dp)
            .onFocusChanged { focused = it.isFocused }
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Style and color come from LocalThemeTokens on each composition, so the label follows the
        // active theme.
        Text(
            text = text,
            style = LocalThemeTokens.current.typography.label,
            color = LocalThemeTokens.current.colors.textPrimary,
        )
    }
}
