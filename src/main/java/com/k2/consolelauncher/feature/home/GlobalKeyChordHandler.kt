/*
 * Routes raw key presses and releases to ShoulderChord together with their input device id, and
 * uses its outcome to decide whether each event is consumed. When the chord fires, the shortcut
 * selection is cleared and global search is pushed.
 */
package com.k2.consolelauncher.feature.home

import androidx.compose.ui.input.key.KeyEvent
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.gamepad.chord.ShoulderChord

/** Feeds key presses to the shoulder chord and opens global search when it fires. */
internal class GlobalKeyChordHandler(
    private val chordHandler: ShoulderChord,
    private val state: AppState,
    private val navigator: AppNavigator,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val native = keyEvent.nativeKeyEvent
        // Actions other than down and up never reach the chord tracker and pass through
        // unconsumed.
        if (native.action != android.view.KeyEvent.ACTION_DOWN &&
            native.action != android.view.KeyEvent.ACTION_UP
        ) {
            return false
        }
        return when (
            chordHandler.handleButton(
                inputDeviceId = native.deviceId,
                keyCode = native.keyCode,
                isDown = native.action == android.view.KeyEvent.ACTION_DOWN,
            )
        ) {
            ShoulderChord.Outcome.Consumed -> true
            ShoulderChord.Outcome.Ignored -> false
            // Clearing the selection before the push keeps the previously selected shortcut from
            // staying selected behind global search.
            ShoulderChord.Outcome.FiredLT_RT -> {
                state.selectShortcut(null)
                navigator.navigate(
                    SharedScreen.GlobalSearch
                )
                true
            }
        }
    }
}
