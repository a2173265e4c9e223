package com.k2.consolelauncher.core.presentation.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot

/**
 * [NewControllerCardSlot] backed by [ControllerClaims]: shows a [NewControllerCard] for the
 * first pending prompt.
 */
class ClaimsNewControllerCardSlot(
    private val claims: ControllerClaims,
    private val signIn: ((ClaimableController) -> Unit)?,
) : NewControllerCardSlot {

    @Composable
    override fun render() {
        // `prompts.firstOrNull()` — at most one prompt surfaces at a time.
        val state by claims.state.collectAsState()
        // Nothing renders while the queue is empty.
        val prompt = state.prompts.firstOrNull() ?: return
        // Keying by deviceId resets the card's remembered state when the next prompt replaces this
        // one.
        key(prompt.deviceId) {
            // The claim answer stores the pad as a Guest and drops the prompt, decline only drops
            // it; sign-in is offered only when a callback was supplied.
            NewControllerCard(
                name = prompt.name,
                deviceId = prompt.deviceId,
                onCursorEmulationOnly = { claims.choose(prompt.deviceId, ClaimChoice.Guest) },
                onControllerOnly = signIn?.let { callback -> { callback(prompt) } },
                onBack = { claims.removePrompts(prompt.deviceId) },
            )
        }
    }
}
