package com.k2.consolelauncher.notifications.popup

import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.ChatBridgeToast
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.GameRunningSignal
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.PopupContent
import com.k2.consolelauncher.core.model.ChatToasts
import com.k2.consolelauncher.core.model.ClLog

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.k2.consolelauncher.core.model.LogCategory
/**
 * Orchestrates the in-game notification popup.
 *
 * Paths, same on-screen pill:
 *  - Reader ([present]) collects the gateway's notification flow while [enabled] is on, runs the
 *    [PopupPolicy] check on [checkDispatcher] and shows the pill.
 *  - Chat ([presentChat]) collects the [ChatBridge] toasts; whether one fires follows the live
 *    [ChatToasts] mode (all/mentions/off), then the overlay and game-running gate.
 *  - Party ([presentParty]) collects party text from the bridge behind the same gate.
 *
 * A new popup cancels the pending auto-dismiss and re-shows.
 */
internal class PopupController(
    private val scope: CoroutineScope,
    private val enabled: Flow<Boolean>,
    private val gateway: Lazy<NotificationsGateway>,
    private val gameRunningSignal: GameRunningSignal,
    private val placement: () -> PopupPlacement?,
    private val surface: PopupSurface,
    private val policy: PopupPolicy = PopupPolicy(),
    private val checkDispatcher: CoroutineContext = Dispatchers.Default,
    /** Chat bridge, or none. */
    private val chatBridge: ChatBridge? = null,
    /**
     * Live [ChatToasts] mode, read per event so a settings change lands without a re-subscribe.
     * null ⇒ every message fires.
     */
    private val chatToasts: Flow<ChatToasts>? = null,
) {
    private var popupJob: Job? = null

    fun start() {
        scope.launch {
            // collectLatest cancels the running sessionFlow collection when enabled turns off, so
            // no phone notification can be shown after the switch.
            enabled.distinctUntilChanged().collectLatest { on ->
                if (on) {
                    gateway.value.onIncomingNotifications().collect { notification -> present(notification, test = false) }
                } else {
                    // Turning off cancels the pending auto-dismiss and unmounts the pill straight
                    // away instead of waiting out the timer.
                    popupJob?.cancel()
                    popupJob = null
                    surface.remove()
                }
            }
        }
        val bridge = chatBridge
        if (bridge != null) {
            scope.launch {
                // Chat and party toasts are collected in their own coroutines, outside the enabled
                // switch, so they keep flowing while the reader path is off.
                bridge.events.collect { event -> presentChat(bridge, event) }
            }
            scope.launch {
                bridge.partyMessages.collect { text -> presentParty(bridge, text) }
            }
        }
    }

    /** A received chat toast → pill named after the sender, gated by the live toast mode:
     *  `all` fires every message, `mentions` only the ones addressed to us, `off` never fires. */
    private suspend fun presentChat(bridge: ChatBridge, m: ChatBridgeToast) {
        // Toasts that arrive while the bridge is inactive are dropped, not queued.
        if (!bridge.active.value) return
        // The mode is read once per toast with first(), so a settings change applies to the next
        // message without re-subscribing; with no mode flow, every toast counts as All.
        val due = when ((chatToasts ?: flowOf(ChatToasts.All)).first()) {
            ChatToasts.All -> true
            ChatToasts.Mentions -> m.mention
            ChatToasts.Off -> false
        }
        if (!due) return

        val current = gateway.value
        // Overlay and game-running checks run on checkDispatcher, off the collector's thread; a
        // toast is dropped unless both hold.
        val allowed = withContext(checkDispatcher) { current.canDrawOverlays() && gameRunningSignal.isRunning() }
        if (allowed) {
            display(PopupContent("", m.sender, m.text))
        }
    }

    /** A received party message → a pill body. */
    private suspend fun presentParty(bridge: ChatBridge, text: String) {
        if (!bridge.active.value) return

        val current = gateway.value
        val allowed = withContext(checkDispatcher) { current.canDrawOverlays() && gameRunningSignal.isRunning() }
        if (allowed) {
            // Party messages carry no sender, so the pill gets an empty title and only the text as
            // its body.
            display(PopupContent("", "", text))
        }
    }

    /** A posted phone notification → gate + extract + display. `test` bypasses the game gate. */
    private suspend fun present(n: DeviceNotification, test: Boolean) {
        val current = gateway.value
        val show = withContext(checkDispatcher) {
            // A test pill swaps in an always-true game check; the clearable and overlay checks in
            // the policy still apply.
            val inGame: () -> Boolean = if (test) ({ true }) else gameRunningSignal::isRunning
            policy.shouldShow(
                canDrawOverlays = current.canDrawOverlays(),
                inGame = inGame,
                isClearable = n.clearable,
            )
        }
        if (!show) {
            ClLog.info(LogCategory.Input, LOG_TAG, "popup not shown: policy refused (force=$test, overlay=${current.canDrawOverlays()})")
            return
        }
        // Blank title falls back to the app label; blank text is dropped.
        display(
            PopupContent(
                n.appLabel,
                n.title?.takeUnless { it.isBlank() } ?: n.appLabel,
                n.text?.takeUnless { it.isBlank() },
            ),
        )
    }

    /** Force-shows a sample pill over the current screen, bypassing the game gate. */
    fun showTest(n: DeviceNotification) {
        scope.launch { present(n, test = true) }
    }

    private fun display(content: PopupContent) {
        // Without a placement there is no screen to show the pill on.
        val where = placement() ?: return
        // Cancelling first keeps an older timer from fading out the pill that is about to be
        // shown, so each new popup gets the full VISIBLE_MS.
        popupJob?.cancel()
        // The overlay window can be refused; drop this pill instead of crashing.
        try {
            surface.show(content, where)
        } catch (e: RuntimeException) {
            ClLog.warn(LogCategory.Input, LOG_TAG, "popup window refused: ${e.javaClass.simpleName}: ${e.message}")
            // After a refused window no timer is left running and the surface is cleared, so a
            // half-made window does not linger.
            popupJob = null
            surface.remove()
            return
        }
        // The pill stays 5_000 ms, then fades for 500 ms, so it is unmounted about 5.5 s after the
        // last display call.
        popupJob = scope.launch {
            delay(VISIBLE_MS)
            surface.dismiss()                 // fade out …
            delay(FADE_MS)
            surface.remove()                  // … then unmount the window.
        }
    }

    private companion object {
        const val LOG_TAG = "PopupController"
        const val VISIBLE_MS = 5_000L         // time on screen before the fade starts
        const val FADE_MS = 500L              // time the fade gets before the window is removed
    }
}
