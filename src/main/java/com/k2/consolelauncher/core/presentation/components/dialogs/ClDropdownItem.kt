/*
 * Wraps Material 3 dropdown menu items with the launcher's click sound, focus indicator and
 * A-button activation. Each item keeps its own focus flag, which onFocusChanged writes and
 * clFocusIndicator reads. Each item also builds one guarded click lambda that both the menu's
 * onClick and clActivateOnA run. When the caller's focus flag is set, the item hands its
 * FocusRequester to ClFocusOnOpen. The labelled variant adds a leading icon, an optional check
 * mark and error tinting.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/**
 * Item with caller-drawn content; enabled only decides whether this item requests focus through
 * ClFocusOnOpen, and is never passed to DropdownMenuItem.
 */
@Composable
fun ClDropdownItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    val soundEffects = LocalSoundEffects.current
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val tokens = ClTheme.tokens
    // Rebuilt only when soundEffects or onClick changes, so the click sound plays before the
    // callback on both touch and A-button activation.
    val guardedClick = remember(soundEffects, onClick) { { soundEffects.playClick(); onClick() } }
    // focusRequester must be attached here for ClFocusOnOpen to use it; onFocusChanged mirrors
    // focus into isFocused so the indicator redraws on each focus change.
    DropdownMenuItem(
        text = content,
        onClick = guardedClick,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .clFocusIndicator(
                shape = tokens.shapes.row,
                isFocused = isFocused,
            )
            .clActivateOnA(guardedClick)
    )
    if (enabled) {
        ClFocusOnOpen(focusRequester)
    }
}

@Composable
fun ClDropdownItemWithLabel(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isSelected: Boolean = false,
    enableIconTranslation: Boolean = true,
    showCheck: Boolean = false
) {
    val soundEffects = LocalSoundEffects.current
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val shape = ClTheme.tokens.shapes.row
    // Error-tinted text and leading icon when enabled, the usual content color otherwise.
    val contentColor = if (enabled) {
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    // enableIconTranslation only gates the click sound here: when false, onClick still runs
    // without sound. The flag is a remember key, so toggling it rebuilds the lambda.
    val guardedClick = remember(soundEffects, onClick, enableIconTranslation) {
        {
            if (enableIconTranslation) soundEffects.playClick()
            onClick()
        }
    }
    val colors = MenuDefaults.itemColors(
        textColor = contentColor,
        leadingIconColor = contentColor
    )
    // The leading icon is sized as 20.sp converted to dp, so it follows the font scale: at scale
    // 1.0 it is 20 dp, at 1.3 it is 26 dp. With showCheck false no trailing icon is passed.
    DropdownMenuItem(
        text = {
            Text(text)
        },
        onClick = guardedClick,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .clFocusIndicator(
                shape = shape,
                isFocused = isFocused,
            )
            .clActivateOnA(guardedClick),
        leadingIcon = {
            Icon(
                icon,
                null,
                Modifier.size(with(LocalDensity.current) { 20.sp.toDp() })
            )
        },
        trailingIcon = if (showCheck) {
            { Icon(Icons.Filled.Check, null) }
        } else null,
        colors = colors
    )
    // In this variant isSelected drives the focus request, while enabled only switches the colors.
    if (isSelected) {
        ClFocusOnOpen(focusRequester)
    }
}
