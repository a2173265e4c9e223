package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag

import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuPopup
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.onClFocus

import unnamed.ag2
import unnamed.d94
import unnamed.jz4
import unnamed.mc9
import unnamed.mv
import unnamed.nu8
import unnamed.tz4

/**
 * Split button: a primary action and, when [options] is not empty, a
 * trailing part that opens a menu of the secondary options.
 *
 * Clicking the primary part fires [onPrimaryClick]. With options present,
 * the open keys on the primary part are consumed and open the menu on key up.
 */
@Composable
fun ClSplitButton(
    primaryLabel: String,
    focusTag: String,
    options: ArrayList<ClSplitOption>,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    var menuOpen by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    var trailingFocused by remember { mutableStateOf(false) }
    val enabled = options.isNotEmpty()

    // The ring shape is read from the current theme composition local, so a theme change restyles
    // both focus rings.
    val ringShape = tz4.b.current.c.f

    val focusBase = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier

    val mainModifier = mv.e0(
        nu8.F(focusBase, remember { { state -> focused = state.isFocused } })
            .onClFocus(ringShape, focused)
            .clKeyEvents(onPrimaryClick),
        remember(enabled) {
            { evt: KeyEvent ->
                val key = evt.nativeKeyEvent
                // The open keys count only when there are options. Without them, the handler
                // returns false and the key falls through to the primary action.
                val isOpenKey = enabled &&
                    (Key(key.keyCode) == d94.D || Key(key.keyCode) == d94.J)
                // The menu opens on key up while both down and up are consumed. Opening on key
                // down would leave the matching key up to reach the newly shown menu.
                if (isOpenKey && evt.type == KeyEventType.KeyUp) {
                    menuOpen = true
                }
                // Returning true for both key down and key up stops the primary click handler from
                // also firing on the open keys.
                isOpenKey
            }
        },
    )

    val primaryContent: @Composable () -> Unit = { Text(primaryLabel) }

    // With no options, the trailing part and the popup are not composed, so menuOpen can never
    // become true.
    if (!enabled) {
        Box(modifier = modifier, contentAlignment = ag2.e0) {
            mc9.b(onPrimaryClick, mainModifier) { primaryContent() }
        }
        return
    }

    Box(modifier = modifier, contentAlignment = ag2.e0) {
        jz4.a(
            { mc9.b(onPrimaryClick, mainModifier) { primaryContent() } },
            {
                mc9.b(
                    { menuOpen = true },
                    nu8.F(Modifier.testTag(focusTag), remember { { state -> trailingFocused = state.isFocused } })
                        .onClFocus(ringShape, trailingFocused),
                ) {}
            },
            spacing = ClRingRoom.spacing,
        )

        // Each item closes the menu before running its action, so an action that shows its own UI
        // isn't covered by a stale popup.
        ClMenuPopup(
            open = menuOpen,
            onDismissRequest = remember { { menuOpen = false } },
            content = {
                options.forEach { opt ->
                    ClMenuItem(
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
