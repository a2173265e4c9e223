/*
 * Renders a primary action button and, when secondary options exist, a trailing button plus a
 * dropdown menu listing them. Three remembered flags drive the component: whether the menu is
 * open, and whether the primary or trailing part has focus, each feeding its own focus ring. With
 * no options it returns early with only the primary button, and its key handler passes every event
 * through. Picking a menu item closes the menu before running that option's action.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SplitButtonLayout
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuItem
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownMenu
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/**
 * Split button: a primary action and, when [options] is not empty, a
 * trailing part that opens a menu of the secondary options.
 *
 * Clicking the primary part fires [onPrimaryClick]. With options present,
 * the open keys on the primary part are consumed and open the menu on key up.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ClSplitButton(
    primaryLabel: String,
    focusTag: String,
    options: List<ClSplitOption>,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    // Set by the trailing button or by an open-key release on the primary part; cleared by
    // dismissing the menu or picking an item.
    var menuOpen by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    // Tracked apart from the primary flag so each part draws its own ring and only the focused
    // part shows it.
    var trailingFocused by remember { mutableStateOf(false) }
    // Means "has options", not a disabled state: the primary button stays clickable either way.
    val enabled = options.isNotEmpty()

    // The ring shape is read from the current theme composition local, so a theme change restyles
    // both focus rings.
    // The local's Values hold colorScheme, typography, shapes; the shapes' sixth field is largeIncreased.
    val ringShape = MaterialTheme.LocalMaterialTheme.current.shapes.largeIncreased

    // The caller's requester is attached only to the primary part, so requesting focus lands on
    // the primary action.
    val focusBase = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier

    val mainModifier = focusBase.onFocusChanged { state -> focused = state.isFocused }
            .clFocusIndicator(ringShape, focused)
            .clActivateOnA(onPrimaryClick)
            .onPreviewKeyEvent(remember(enabled) {
            { evt: KeyEvent ->
                val key = evt.nativeKeyEvent
                // With no options this is always false, so no key is consumed.
                val isOpenKey = enabled &&
                    (Key(key.keyCode) == Key.Menu || Key(key.keyCode) == Key.ButtonY)
                if (isOpenKey && evt.type == KeyEventType.KeyUp) {
                    menuOpen = true
                }
                // Returning true on both key down and key up consumes the whole press, while the
                // menu opens only on release, once per press.
                isOpenKey
            }
        })

    val primaryContent: @Composable () -> Unit = { Text(primaryLabel) }

    if (!enabled) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // Early path: no trailing part and no menu are composed.
            Button(onPrimaryClick, mainModifier) { primaryContent() }
        }
        return
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        SplitButtonLayout(
            { Button(onPrimaryClick, mainModifier) { primaryContent() } },
            {
                // The trailing part has no content of its own, and it, not the primary part,
                // carries the caller's test tag.
                Button(
                    { menuOpen = true },
                    Modifier.testTag(focusTag).onFocusChanged { state -> trailingFocused = state.isFocused }
                        .clFocusIndicator(ringShape, trailingFocused),
                ) {}
            },
            spacing = ClRingRoom.ringRoomSmall.dp,
        )

        // Every item is shown with selected false, since none represents a current choice.
        ClDropdownMenu(
            expanded = menuOpen,
            onDismiss = remember { { menuOpen = false } },
            content = {
                options.forEach { opt ->
                    ClChoiceMenuItem(
                        label = opt.label,
                        selected = false,
                        onClick = {
                            menuOpen = false
                            opt.onClick()
                        },
                    )
                }
            },
        )
    }
}
