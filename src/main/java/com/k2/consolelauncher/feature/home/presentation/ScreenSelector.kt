/*
 * Wraps launcher screen content in a full-size box that watches hardware keys and opens either the
 * pause menu or the game randomizer menu. The current pause-menu value is collected from the
 * screen state, and whether one is shown decides when the hold chord is reset and what
 * LocalTopBarEnabled is set to. Each key down or up goes first to the chord's combo machine, whose
 * answer starts or cancels a 400 ms hold timer. The key is then checked against the pause and
 * randomizer key codes from the repository's input flow. The overlay is placed after the content
 * in the Box, so it is drawn on top.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.pauseoverlay.HoldTimer
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseKeys
import com.k2.consolelauncher.core.model.PauseShortcuts
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.feature.home.presentation.m3.LocalTopBarEnabled
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Fallback for the setup companion state when no slot is bound.
val pauseMenuActive: MutableStateFlow<Boolean> = MutableStateFlow(false)

@Composable
internal fun ScreenContent(
    state: ScreenState,
    repository: SettingsRepository,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val pauseMenu by state.state.collectAsState()
    val scope = rememberCoroutineScope()
    // The keys object survives recomposition and is rebuilt only when the repository, state or
    // scope changes; the pause key code is read through a lambda, so later input settings apply
    // without a rebuild.
    val keys = remember(repository, state, scope) {
        PauseKeys(
            { repository.inputFlow.value.keyCodeOpenPauseMenu },
            false,
            object : HoldTimer {
                override fun startHold(onTimeout: () -> Unit): () -> Unit {
                    val job = scope.launch {
                        delay(400L)
                        onTimeout()
                    }
                    // The returned function cancels the delayed job, so a released hold stops the
                    // action before the 400 ms elapse.
                    return { job.cancel() }
                }
            },
            { state.setPauseMenuType(PauseMenuType.Default) },
        )
    }
    val hasPause = pauseMenu != null

    // Keyed on whether a menu is shown, so it runs when that flips, but the chord is reset only
    // when a menu appears, not when it closes.
    LaunchedEffect(hasPause) {
        if (pauseMenu != null) {
            keys.holdChord.reset()
        }
    }

    val pauseOverlay: @Composable () -> Unit = {
        PauseMenuOverlay(pauseMenu, state)
    }

    val paddedModifier = Modifier.fillMaxSize()
        .then(modifier)
        .onKeyEvent { event ->
            val nativeKey = event.nativeKeyEvent
            // Android key actions: 0 is down and 1 is up; any other action skips all handling and
            // returns false.
            val isDown = nativeKey.action == 0
            val isUp = nativeKey.action == 1
            var handled = false
            if (isDown || isUp) {
                val keyCode = nativeKey.keyCode
                val chord = keys.holdChord
                val action = chord.comboMachine.onKey(
                    isDown,
                    nativeKey.deviceId,
                    keyCode,
                    nativeKey.repeatCount,
                ).timer
                // Ordinal 0 leaves the hold alone; 1 cancels any running hold and starts a new one
                // whose timeout calls onOpen; 2 cancels it and clears the stored cancel function.
                when (action.ordinal) {
                    0 -> Unit
                    1 -> {
                        chord.closeAction?.invoke()
                        chord.closeAction = chord.timer.startHold { chord.onOpen?.invoke() }
                    }
                    2 -> {
                        chord.closeAction?.invoke()
                        chord.closeAction = null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a key up with repeatCount zero counts, so auto-repeat events never open the
                // menu, and the event is consumed.
                if (nativeKey.repeatCount <= 0 && !isDown &&
                    PauseShortcuts.isPauseKey(keyCode, keys.pauseButton.invoke().toInt(), keys.overApp)
                ) {
                    keys.open.invoke()
                    handled = true
                } else if (isUp) {
                    val openRandomizerCode = repository.inputFlow.value.keyCodeOpenGameRandomizer
                    if (nativeKey.keyCode == openRandomizerCode) {
                        state.setPauseMenuType(PauseMenuType.Random)
                        handled = true
                    }
                }
            }
            // Returning false lets the key reach the wrapped content.
            handled
        }

    Box(modifier = paddedModifier) {
        CompositionLocalProvider(LocalTopBarEnabled provides (pauseMenu != null)) {
            content()
            pauseOverlay()
        }
    }
}
