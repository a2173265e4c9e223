/*
 * Handles global gamepad and media key releases. A configurable binding opens the app drawer,
 * swaps screens or expands the notification shade, and the fixed codes drive back navigation and
 * music playback. The handler returns true when it consumes the event and false to let it
 * propagate.
 */
package com.k2.consolelauncher.feature.home

import androidx.compose.ui.input.key.KeyEvent
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen

internal class GlobalKeyActionHandler(
    private val navigator: AppNavigator,
    private val settingsRepository: SettingsRepository,
    private val appState: AppState,
    private val canShowGlobalSearch: () -> Boolean,
    private val onSwap: () -> Unit,
    private val context: android.content.Context,
    private val canHandleBack: () -> Boolean,
    private val audio: com.k2.consolelauncher.core.data.Audio,
) : (KeyEvent) -> Boolean {
        /**
         * The first matching case decides the result. A B press is consumed before the up-only
         * filter, so a held B never reaches other handlers, and only its release performs the back
         * action.
         */
        override fun invoke(keyEvent: KeyEvent): Boolean {
        val native = keyEvent.nativeKeyEvent
        return when {
            // Swallow the B button press so that only its release acts.
            native.action == android.view.KeyEvent.ACTION_DOWN && native.keyCode == 97 -> true
            native.action != android.view.KeyEvent.ACTION_UP -> false
            else -> {
                val currentScreen = navigator.current
                // Read at event time, so remapped key codes apply to the next key without
                // rebuilding the handler.
                val inputSettings = settingsRepository.inputFlow.value
                // The configurable bindings are checked before the fixed codes. For example, if
                // keyCodeOpenAppDrawer were set to 97, releasing B would open the drawer instead
                // of popping.
                when (native.keyCode) {
                    inputSettings.keyCodeOpenAppDrawer -> {
                        // Popping to main before pushing keeps the back stack as Main then
                        // AppDrawer. A press while already on the drawer is still consumed.
                        if (currentScreen !is SharedScreen.AppDrawer) {
                            appState.selectShortcut(null)
                            navigator.popToMain()
                            navigator.navigate(SharedScreen.AppDrawer())
                        }
                        true
                    }
                    inputSettings.keyCodeSwapScreens -> {
                        // Otherwise the release returns false and stays available to other
                        // handlers.
                        if (currentScreen is SharedScreen.Main && canShowGlobalSearch()) {
                            onSwap()
                            true
                        } else false
                    }
                    inputSettings.keyCodeOpenNotifications -> {
                        // Expand the notification shade through the hidden StatusBarManager API
                        try {
                            val statusBarManagerClass = Class.forName("android.app.StatusBarManager")
                            val expandNotifications = statusBarManagerClass.getMethod("expandNotificationsPanel")
                            val statusBarService = context.getSystemService("statusbar")
                            expandNotifications.invoke(statusBarService)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The release is left unconsumed whether or not the reflective call
                        // succeeded.
                        false
                    }
                    else -> when (native.keyCode) {
                        97 -> { // KEYCODE_BUTTON_B
                            // When canHandleBack() is true, the back is left to that other
                            // handler. B is consumed either way, and on Main nothing is popped.
                            if (!canHandleBack()) {
                                if (currentScreen !is SharedScreen.Main) navigator.pop()
                            }
                            true
                        }
                        85 -> { // KEYCODE_MEDIA_PLAY_PAUSE
                            // Toggles from the player's actual state: while music is playing this
                            // passes false.
                            audio.setDisplayActive(!audio.mediaPlayer.isPlaying)
                            true
                        }
                        126 -> { // KEYCODE_MEDIA_PLAY
                            audio.setDisplayActive(true)
                            true
                        }
                        127 -> { // KEYCODE_MEDIA_PAUSE
                            audio.setDisplayActive(false)
                            val settings = settingsRepository.audioFlow.value
                            // No notification appears when music volume is already 0f.
                            if (settings.musicVolume > 0f) {
                                NotificationManager.show(
                                    icon = NotificationIcon.Sound,
                                    message = context.getString(R.string.notif_menu_music_paused),
                                    duration = NotificationDuration.Long
                                )
                            }
                            true
                        }
                        86 -> { // KEYCODE_MEDIA_STOP
                            audio.setDisplayActive(false)
                            // Stop also saves a music volume of 0f.
                            settingsRepository.audioSlot.update { it.copy(musicVolume = 0f) }
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }
}
