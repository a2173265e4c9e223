package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.runtime.DisposableEffectResult

/** Takes a landing out of its owner's queue when its effect leaves, and forgets it in [holder]. */
internal class LandingDisposer(
    private val registration: FocusLandings.Registration?,
    private val holder: LandingHolder,
) : DisposableEffectResult {
    override fun dispose() {
        val registration = registration ?: return
        registration.owner.registrations.remove(registration)
        if (holder.registration === registration) holder.registration = null
    }
}
