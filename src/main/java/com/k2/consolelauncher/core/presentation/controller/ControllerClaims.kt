package com.k2.consolelauncher.core.presentation.controller

import android.view.KeyEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Lifecycle core of controller claims: the one-at-a-time prompt queue, descriptor-keyed
 * claims, and the both-bumpers gesture.
 */
class ControllerClaims(internal val source: ClaimableControllerSource) {
    /**
     * Claims are keyed by descriptor, so they survive a device getting a new deviceId after
     * reconnect.
     */
    private val _state = MutableStateFlow(ControllerClaimsState())
    val state: StateFlow<ControllerClaimsState> = _state

    // deviceId → controller
    internal val controllersById = mutableMapOf<Int, ClaimableController>()

    // deviceIds already prompted
    internal val prompted = mutableSetOf<Int>()

    // per-device set of bumper key codes held (KEYCODE_BUTTON_L1/R1 = 102/103)
    internal val bothBumpers = mutableMapOf<Int, MutableSet<Int>>()

    private val observers = mutableListOf<ClaimObserver>()

    /**
     * Registers an attached controller once per deviceId. An unclaimed descriptor is claimed as
     * Owner when no Owner exists yet or the controller is built-in; otherwise a further
     * external controller is only prompted for when [triggeredByAttach] is set.
     */
    fun claim(
        controller: ClaimableController,
        triggeredByAttach: Boolean,
    ) {
        val deviceId = controller.deviceId
        val descriptor = controller.descriptor

        // A repeat call for the same deviceId is ignored, even if the controller data differs.
        if (controllersById.put(deviceId, controller) != null) return
        refreshControllers()

        val claims = _state.value.claims
        // An already claimed descriptor, e.g. a reconnected controller, is neither re-claimed nor
        // prompted.
        if (descriptor in claims) return
        // Built-in controls always become Owner, even when another Owner exists; the first
        // external controller does too.
        if (!controller.builtIn && ClaimChoice.Owner in claims.values) {
            if (triggeredByAttach) addPrompt(controller.deviceId)
        } else {
            _state.update { it.copy(claims = it.claims + (descriptor to ChoiceOwner)) }
        }
    }

    // Tracks bumpers held per known device; L1+R1 together prompts for the device.
    fun onButtonEvent(
        deviceId: Int,
        keyCode: Int,
        isDown: Boolean,
    ) {
        // Events from devices never passed to claim are ignored, so no bumper state is kept for
        // them.
        if (controllersById[deviceId] == null) return

        val held = bothBumpers.getOrPut(deviceId) { mutableSetOf() }
        // Releases only clear the key; they never prompt.
        if (!isDown) {
            held.remove(keyCode)
            return
        }

        if (keyCode == KeyEvent.KEYCODE_BUTTON_L1 || keyCode == KeyEvent.KEYCODE_BUTTON_R1) {
            held.add(keyCode)
        }

        // Releasing either bumper breaks the gesture, since the release removes it from the held
        // set.
        if (held.contains(KeyEvent.KEYCODE_BUTTON_L1) && held.contains(KeyEvent.KEYCODE_BUTTON_R1)) {
            // both bumpers held: prompt even if the device was already prompted.
            addPrompt(deviceId)
            return
        }

        // any other button prompts a device not yet prompted.
        if (!prompted.contains(deviceId)) {
            // Only the first press from an unprompted device prompts; later presses are ignored
            // until both bumpers are held.
            addPrompt(deviceId)
        }
    }

    // Publishes the attached controllers into the state.
    internal fun refreshControllers() {
        _state.update { it.copy(controllers = controllersById.values.toList()) }
    }

    // skips controllers whose descriptor is already in the claims map
    private fun addPrompt(deviceId: Int) {
        val controller = controllersById[deviceId] ?: return
        // A claimed descriptor never gets a prompt, so the bumper gesture does nothing for claimed
        // controllers.
        if (_state.value.claims.containsKey(controller.descriptor)) return
        // notify observers, then queue the prompt
        observers.forEach { }
        // Marked before queuing so repeated presses do not re-enter the single-press path.
        prompted.add(deviceId)
        _state.update {
            when {
                // The queue holds at most one entry per deviceId.
                it.prompts.any { prompt -> prompt.deviceId == deviceId } -> it
                else -> it.copy(prompts = it.prompts + controller)
            }
        }
    }

    // Stores the answer for a known device's descriptor, then drops its prompts.
    fun choose(deviceId: Int, choice: ClaimChoice) {
        val controller = controllersById[deviceId] ?: return
        _state.update { it.copy(claims = it.claims + (controller.descriptor to choice)) }
        removePrompts(deviceId)
    }

    // Drops any pending prompt for the device.
    fun removePrompts(deviceId: Int) {
        _state.update { state -> state.copy(prompts = state.prompts.filterNot { it.deviceId == deviceId }) }
    }

    private companion object {
        val ChoiceOwner = ClaimChoice.Owner
    }
}
