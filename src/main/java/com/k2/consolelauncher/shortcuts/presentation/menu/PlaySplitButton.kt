/*
 * Shows a play button that calls onPlay, and with two or more players turns it into a split button
 * whose trailing half opens a menu of players. The menuOpen flag is shared by the trailing button,
 * the Menu or Y key on the play button, the menu's dismiss and each menu item, so they all open or
 * close the same menu. Choosing an item closes the menu and passes that Player to onChoose.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.SplitButtonLayout
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenu
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.shortcuts.presentation.menuShapes
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun PlaySplitButton(
    primaryLabel: String,
    secondaryLabel: String,
    players: List<Player>,
    onPlay: () -> Unit,
    onChoose: (Any) -> Unit,
    modifier: Modifier,
) {
        var menuOpen by remember { mutableStateOf(false) }
        // With zero or one player there is nothing to pick, so the trailing button, the menu and
        // its key are all left out.
        val multiPlayer = players.size > 1
        val menuShape = menuShapes().shape
        var focused by remember { mutableStateOf(false) }
        // Holds whether the trailing button has focus, not whether it is pressed; it drives only
        // that button's focus ring.
        var pressed by remember { mutableStateOf(false) }
        val playLabel: @Composable () -> Unit = { Text(primaryLabel) }
        // Given to the play button in both layouts, so its focus ring, A-button activation and
        // menu key behave the same either way.
        val playModifier = Modifier
                .onFocusChanged { focused = it.isFocused }
                .clFocusIndicator(shape = menuShape, focused = focused)
                .clActivateOnA(onPlay)
                .onPreviewKeyEvent { event ->
                    val native = event.nativeKeyEvent
                    // With one player this is always false, so Menu and Y reach other handlers
                    // unchanged.
                    val relevant = multiPlayer &&
                            (Key(native.keyCode) == Key.Menu || Key(native.keyCode) == Key.ButtonY)
                    // El menú se abre al soltar la tecla; la pulsación también se consume.
                    if (relevant && event.type == KeyEventType.KeyUp) {
                        menuOpen = true
                    }
                    // Returning true on both key down and key up keeps the whole press from other
                    // handlers, while only the release opens the menu.
                    relevant
                }
        // Con un solo jugador no hay nada que elegir: solo el botón de jugar.
        if (!multiPlayer) {
            // The caller's modifier goes on this outer Box, not on the buttons.
            Box(modifier = modifier) {
                Button(onClick = onPlay, modifier = playModifier) {
                    playLabel()
                }
            }
        } else {
            Box(modifier = modifier) {
                SplitButtonLayout(
                    leadingButton = {
                        Button(onClick = onPlay, modifier = playModifier) {
                            playLabel()
                        }
                    },
                    trailingButton = {
                        Button(
                            onClick = { menuOpen = true },
                            modifier = Modifier
                                .onFocusChanged { pressed = it.isFocused }
                                .clFocusIndicator(shape = menuShape, focused = pressed),
                        ) {
                            Text(secondaryLabel)
                        }
                    },
                    spacing = ClRingRoom.spacing,
                )
                // Sits in the same Box as the split button and shows whenever menuOpen is true,
                // whichever control set it.
                ClChoiceMenu(
                    expanded = menuOpen,
                    onDismiss = { menuOpen = false },
                ) {
                    for (player in players) {
                        // One item per player, in list order; the menu closes before onChoose
                        // receives the Player.
                        DropdownMenuItem(
                            text = { Text(player.name) },
                            onClick = {
                                menuOpen = false
                                onChoose(player)
                            },
                        )
                    }
                }
            }
        }
}
