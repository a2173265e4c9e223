package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.PauseSetupStore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** État ponté entre le service d'accessibilité et le module lanceur. */
class ServiceBridge(val setupStore: PauseSetupStore? = null) {
    /** Service connecté, null sinon. */
    var service: PauseAccessibilityService? = null

    /**
     * Starts false; nothing in this class writes it.
     */
    val enabledState = MutableStateFlow(false)
    val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()

    /**
     * These callbacks default to no-ops, so calls made before wiring do nothing.
     */
    var onRefreshAccess: () -> Unit = {}
    var onOpenSettings: () -> Unit = {}
    var onOpenAccessibility: () -> Unit = {}
    var onOpenAppDetails: () -> Unit = {}
    var startTutorial: () -> Unit = {}
    var onOverlayShown: (Boolean) -> Unit = {}
    var onPauseKeyUp: () -> Unit = {}
    var openChatWheel: () -> Unit = {}
    var closeChatWheel: () -> Unit = {}

    /**
     * Read by the access checker when the gateway computes access state.
     */
    val connectedState = MutableStateFlow(false)
    val connectedFlow: StateFlow<Boolean> = connectedState.asStateFlow()

    /**
     * Starts false, meaning the overlay is hidden.
     */
    val overlayState = MutableStateFlow(false)
    val overlayFlow: StateFlow<Boolean> = overlayState.asStateFlow()

    var onOverlayVisibility: (Boolean) -> Unit = {}

    /** Turns the service's window events on or off; set by the connected service. */
    var applyWindowEvents: (Boolean) -> Unit = {}

    /** Receives the package of each window that comes to the front; null while nobody listens. */
    var onWindowFront: ((String) -> Any?)? = null

    /** Whether the touch trigger (the accessibility button) is offered by the tutorial. */
    var touchTriggerAvailable: () -> Boolean = { false }

    val chatWheelState = MutableStateFlow(false)

    fun setChatWheelShown(shown: Boolean) {
        chatWheelState.value = shown
    }
}
