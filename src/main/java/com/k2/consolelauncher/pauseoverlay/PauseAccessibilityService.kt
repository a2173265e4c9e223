/*
 * An accessibility service that turns controller key presses and the system accessibility button
 * into pause-overlay actions, and wires itself into the shared ServiceBridge. On connect it fills
 * the bridge's callback slots, registers the button callback and creates the overlay controller
 * through the factory. release() empties those slots again on unbind or destroy. Key events pass
 * first through the chat-mode state and then through the ComboMachine, and the verdicts become
 * Runnables posted on the main-thread handler. While the overlay is shown, a screen-off receiver
 * resets it and a display listener dismisses it.
 */
package com.k2.consolelauncher.pauseoverlay

import android.accessibilityservice.AccessibilityButtonController
import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.k2.consolelauncher.core.domain.ChatBridge
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.ComboMachine
import com.k2.consolelauncher.core.domain.pauseoverlay.TimerCommand
import com.k2.consolelauncher.core.model.PauseShortcuts
import com.k2.consolelauncher.core.model.PauseWay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Entry point for the pause overlay.
 *
 * It feeds key events to the combo machine, reacts to the Android accessibility
 * button when the system offers one, and hands the overlay itself to the controller.
 */
class PauseAccessibilityService : AccessibilityService(), KoinComponent {

    private val bridge: ServiceBridge by inject()
    /**
     * Null until onServiceConnected creates it and again after release(), so every use goes
     * through ?. and does nothing outside a connection.
     */
    private var overlayController: PauseServiceController? = null
    private val controllerFactory: PauseServiceControllerFactory by inject()
    /**
     * Guards the second half of release(), which runs from both onUnbind and onDestroy: only the
     * first call after a connection undoes the bridge wiring.
     */
    private var connected = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Makes setScreenMonitoring idempotent: repeated calls with the same value neither register
     * twice nor unregister what was never registered.
     */
    private var screenReceiverRegistered = false
    private val settings: ControllerSettingsRepository by inject()
    private val foreground: ClForegroundState by inject()

    /** Shared combo detection; observes system key events. */
    private val comboMachine = ComboMachine(
        { settings.observeBindings().value.keyCodeOpenPauseMenu },
        { foreground.clVisible.value && foreground.clFocused.value },
    )

    /**
     * Posted when the combo machine opens, or when the accessibility button is clicked with no
     * overlay shown; delayedHoldAction runs it inline.
     */
    private val toggleAction: Runnable = Runnable {
        overlayController?.refresh()
    }

    /**
     * Resolved with getOrNull, so a missing ChatBridge binding gives null, which makes canUseChat
     * false instead of failing.
     */
    private val chatBridgeLazy = lazy { getKoin().getOrNull<ChatBridge>() }
    private val chatModeState = ChatModeKey()
    private val chatHoldTimeout = Runnable { chatModeState.onHoldTimeout() }
    /**
     * Posted at once, not delayed, when chat mode asks for the wheel; it resets the double-tap
     * state before opening the wheel.
     */
    private val chatDoubleTapTimeout = Runnable {
        chatModeState.onDoubleTapTimeout()
        bridge.openChatWheel()
    }

    /**
     * Lazy, so the system service is fetched on first use, after the service has a context.
     */
    private val displayManagerLazy = lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    /**
     * The filter reads a display's current state and rotation through estimatedShapeOf; its
     * boolean answer decides whether a change dismisses the overlay.
     */
    private val displayChangeFilter = DisplayChangeFilter(::estimatedShapeOf)
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        // A removed display always dismisses the overlay; the filter is still notified, but its
        // answer is ignored here.
        override fun onDisplayRemoved(displayId: Int) {
            displayChangeFilter.onDisplayChanged(displayId)
            overlayController?.dismiss()
        }

        override fun onDisplayChanged(displayId: Int) {
            // Dismisses only when the filter returns true for this display.
            if (displayChangeFilter.onDisplayChanged(displayId)) overlayController?.dismiss()
        }
    }

    /** Snapshot of a display that the filter compares to tell real changes apart. */
    private fun estimatedShapeOf(displayId: Int): Any? =
        displayManagerLazy.value.getDisplay(displayId)?.let { display -> display.state to display.rotation }

    /**
     * Registers the display listener and screen-off receiver only while the overlay is in use.
     * From Android 13 the receiver is registered as not exported.
     */
    private fun setScreenMonitoring(enabled: Boolean) {
        // Published to the bridge on every call, even when the registration state does not change.
        bridge.overlayState.value = enabled
        if (enabled && !screenReceiverRegistered) {
            val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenOffReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                registerReceiver(screenOffReceiver, filter)
            }
            // Seeds the filter with the id of each display present before the listener starts
            // receiving callbacks.
            val displays = displayManagerLazy.value.displays.map { it.displayId }
            displayChangeFilter.seed(displays)
            // Callbacks arrive on the main looper, the same thread that runs the posted overlay
            // actions.
            displayManagerLazy.value.registerDisplayListener(displayListener, mainHandler)
            screenReceiverRegistered = true
        } else if (!enabled && screenReceiverRegistered) {
            displayManagerLazy.value.unregisterDisplayListener(displayListener)
            unregisterReceiver(screenOffReceiver)
            screenReceiverRegistered = false
        }
    }

    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Turning the screen off resets the overlay controller rather than closing it.
            overlayController?.reset()
        }
    }

    /**
     * Stays null when reading accessibilityButtonController throws, which also makes
     * touchTriggerAvailable report false.
     */
    private var buttonController: AccessibilityButtonController? = null
    private val buttonCallback = object : AccessibilityButtonController.AccessibilityButtonCallback() {
        override fun onClicked(controller: AccessibilityButtonController) {
            val overlayShown = bridge.overlayFlow.value
            // Decided at click time: with the overlay shown it posts backAction (close), otherwise
            // toggleAction (refresh).
            mainHandler.post(if (overlayShown) backAction else toggleAction)
        }
    }

    private val backAction: Runnable = Runnable {
        overlayController?.close()
    }

    private val pendingAction: Runnable = Runnable {
        overlayController?.finishPendingClose()
    }

    /**
     * The ways that open the overlay now: the mode button, holding both sticks, and the
     * configured pause key when it is a key the combo machine accepts besides the mode button.
     */
    fun pauseWays(): List<PauseWay> {
        val pauseKey = settings.observeBindings().value.keyCodeOpenPauseMenu
        // Example: with the pause key bound to KEYCODE_BUTTON_MODE the list has two ways, because
        // Mode already covers it; another key that isPauseKey accepts adds PauseButton as a third.
        val hasPauseButton = pauseKey != KeyEvent.KEYCODE_BUTTON_MODE &&
            PauseShortcuts.isPauseKey(pauseKey, pauseKey, true)
        return if (hasPauseButton) {
            listOf(PauseWay.Mode, PauseWay.HoldSticks, PauseWay.PauseButton)
        } else {
            listOf(PauseWay.Mode, PauseWay.HoldSticks)
        }
    }

    /** Watches the screen and the displays while the overlay is shown. */
    private fun onOverlayShown(shown: Boolean) {
        setScreenMonitoring(shown)
    }

    private fun applyWindowEvents(enabled: Boolean) {
        // No-op while serviceInfo is null; reassigning serviceInfo applies the change, and 0 turns
        // event delivery off.
        serviceInfo?.let { info ->
            info.eventTypes = if (enabled) AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED else 0
            serviceInfo = info
        }
    }

    override fun onServiceConnected() {
        // The service reference and enabledState are set before onRefreshAccess is called.
        bridge.service = this
        bridge.setupStore?.setEnabled(true)
        bridge.enabledState.value = true
        bridge.onRefreshAccess()
        connected = true

        // Lets the bridge toggle window events later when onWindowFront changes; the call below
        // applies the current state immediately.
        bridge.applyWindowEvents = ::applyWindowEvents
        applyWindowEvents(bridge.onWindowFront != null)
        buttonController = runCatching { accessibilityButtonController }.getOrNull()
        buttonController?.registerAccessibilityButtonCallback(buttonCallback, mainHandler)
        bridge.touchTriggerAvailable = { buttonController != null }

        bridge.onOverlayShown = ::onOverlayShown
        // The pause key's release is handled on the main thread through pendingAction.
        bridge.onPauseKeyUp = { mainHandler.post(pendingAction) }

        // Created after the bridge callbacks are set; controller.enable() runs last, after the
        // settings-opening lambdas are assigned.
        val controller = controllerFactory.create(this, comboMachine)
        overlayController = controller
        // FLAG_ACTIVITY_NEW_TASK is needed because a service context starts these activities
        // outside any task.
        bridge.onOpenSettings = {
            startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        bridge.onOpenAccessibility = {
            startActivity(
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        bridge.onOpenAppDetails = {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        controller.enable()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Reports the package of the window that came to the front.
        if (event != null && event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Events without a package name are dropped.
            val packageName = event.packageName?.toString() ?: return
            bridge.onWindowFront?.invoke(packageName)
        }
    }

    override fun onInterrupt() {
        // no-op
    }

    override fun onDestroy() {
        // release() runs from both onDestroy and onUnbind; the connected flag makes the second
        // call skip the bridge teardown.
        release()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        release()
        return super.onUnbind(intent)
    }

    /**
     * Back closes a shown overlay, the mode button drives chat mode, and every other key
     * goes through the combo machine, whose verdict decides timers, overlay actions and
     * whether the key is consumed.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Back is consumed on both down and up while the overlay is shown, and only the up posts
        // backAction, so one press closes once.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && bridge.overlayFlow.value) {
            if (event.action == KeyEvent.ACTION_UP) mainHandler.post(backAction)
            return true
        }

        val code = event.keyCode
        val isDown = event.action == KeyEvent.ACTION_DOWN
        // Chat mode applies only when a ChatBridge exists and is active, the bridge is not
        // connected and no overlay is shown.
        val canUseChat = chatBridgeLazy.value?.active?.value == true &&
            !bridge.connectedFlow.value &&
            !bridge.overlayFlow.value
        val chatCommand = chatModeState.handleKey(
            code = code,
            isDown = isDown,
            canUseChat = canUseChat,
        )
        // Arms the chat hold timeout for CHAT_HOLD_TIMEOUT_MS (400 ms); a later cancelHold removes
        // it.
        if (chatCommand.armHold) mainHandler.postDelayed(chatHoldTimeout, CHAT_HOLD_TIMEOUT_MS)
        if (chatCommand.cancelHold) mainHandler.removeCallbacks(chatHoldTimeout)
        if (chatCommand.openWheel) mainHandler.post(chatDoubleTapTimeout)
        // A key consumed by chat mode never reaches the combo machine.
        if (chatCommand.consume) return true
        // While connectedFlow is true the mode button is passed on unconsumed and bypasses the
        // combo machine.
        if (event.keyCode == KeyEvent.KEYCODE_BUTTON_MODE && bridge.connectedFlow.value) {
            return false
        }

        val verdict = comboMachine.onKey(
            isDown,
            event.deviceId,
            event.keyCode,
            event.repeatCount,
        )
        when (verdict.timer) {
            TimerCommand.None -> Unit
            // Arm schedules delayedHoldAction 400 ms later; Cancel removes a pending one.
            TimerCommand.Arm -> mainHandler.postDelayed(delayedHoldAction, COMBO_TIMER_MS)
            TimerCommand.Cancel -> mainHandler.removeCallbacks(delayedHoldAction)
        }
        if (verdict.open) mainHandler.post(toggleAction)
        // Close is acted on only when the verdict also consumes the key.
        if (verdict.close && verdict.consume) mainHandler.post(backAction)

        return verdict.consume
    }

    private val delayedHoldAction: Runnable = Runnable {
        // Fires after the combo hold delay; it toggles the overlay only if onTimerElapsed returns
        // true. It runs inline because it is already on the main thread.
        if (comboMachine.onTimerElapsed()) toggleAction.run()
    }

    /** Also detaches the bridge's seams so a new instance is not silently driven by the old one. */
    private fun release() {
        // Pending runnables are removed even when not connected, before the connected check.
        mainHandler.removeCallbacks(delayedHoldAction)
        mainHandler.removeCallbacks(toggleAction)
        mainHandler.removeCallbacks(chatHoldTimeout)
        mainHandler.removeCallbacks(chatDoubleTapTimeout)
        mainHandler.removeCallbacks(backAction)
        mainHandler.removeCallbacks(pendingAction)
        if (!connected) return
        bridge.applyWindowEvents = { }
        overlayController?.onDetached()
        setScreenMonitoring(false)
        overlayController = null
        bridge.onOpenSettings = {}
        bridge.onOpenAccessibility = {}
        bridge.onOpenAppDetails = {}
        // Invoked once before being cleared, so an open chat wheel is closed on the unbind.
        bridge.closeChatWheel()
        bridge.openChatWheel = {}
        bridge.closeChatWheel = {}
        bridge.startTutorial = {}
        bridge.onOverlayShown = {}
        bridge.onPauseKeyUp = {}
        bridge.touchTriggerAvailable = { false }
        buttonController?.unregisterAccessibilityButtonCallback(buttonCallback)
        buttonController = null
        // Clears the bridge's service only if it still points to this instance, so a newer
        // instance is left in place.
        if (bridge.service === this) {
            bridge.service = null
            bridge.enabledState.value = false
            bridge.onRefreshAccess()
        }
        connected = false
    }

    companion object {
        private const val CHAT_HOLD_TIMEOUT_MS = 400L
        private const val COMBO_TIMER_MS = 400L
    }
}
