/*
 * Handles key events for one launchable surface and reports whether each was consumed, acting only
 * on key-ups. The open-filter key or MENU launches the shortcut with a tick and a sound, unless a
 * shared skip flag is pending. The launch-app key goes to onDelegateKeyDown, and BUTTON_X closes
 * the shortcut when it is running.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as KeyEventWrapper

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.ShortcutId

// Key handler of one launchable surface; returns whether the event was consumed.
internal class SurfaceKeyHandler(
    private val settingsRepository: SettingsRepository?,
    private val callbacks: ShortcutCallbacks,
    private val state: ShortcutViewState,
    private val skipFirstLauncherRepeat: BooleanArray,
    private val haptics: Haptics,
    private val soundEffects: SoundEffects,
    private val onDelegateKeyDown: () -> Unit,
    private val runningGames: RunningGamesUi
) : Function1<KeyEventWrapper, Boolean> {
    override fun invoke(keyEvent: KeyEventWrapper): Boolean {
        val event = keyEvent.nativeKeyEvent
        // A null repository or a null settings value leaves every event unconsumed.
        val controlsSettings = settingsRepository?.controlsFlow?.value ?: return false
        val openShortcutsKey = controlsSettings.keyCodeOpenFilter
        val consumed = when {
            event.keyCode == openShortcutsKey && event.action == KeyEvent.ACTION_DOWN -> false
            // Downs and other actions fall through unconsumed, so every later branch sees only
            // key-ups.
            event.action != KeyEvent.ACTION_UP -> false
            event.keyCode == openShortcutsKey || event.keyCode == KeyEvent.KEYCODE_MENU -> {
                // A pending skip flag swallows this key-up once.
                if (skipFirstLauncherRepeat[0]) {
                    skipFirstLauncherRepeat[0] = false
                } else {
                    haptics.tick()
                    soundEffects.playSecondary()
                    callbacks.interactionCallbacks.launch(state.id)
                }
                true
            }
            keyEvent.isSelectionKeyUp(controlsSettings.keyCodeLaunchApp) -> {
                onDelegateKeyDown()
                true
            }
            event.keyCode == KeyEvent.KEYCODE_BUTTON_X -> {
                val key = ShortcutId(state.id)
                // Example: a BUTTON_X key-up for a shortcut not in ids returns false, which leaves
                // the event to other handlers.
                if (key in runningGames.ids) {
                    runningGames.onClose(key)
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        return consumed
    }
}
