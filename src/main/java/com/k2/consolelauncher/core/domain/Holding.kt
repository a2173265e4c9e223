/*
 * Ties an inset hold and a ModalWindows acquire to a Compose remember lifetime: remembering
 * acquires both and keeps their release handles, and forgetting invokes those handles and clears
 * them.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.RememberObserver

internal class Holding internal constructor(
    val insetsHold: InsetsHold,
    val snapshot: HeldInsets,
) : RememberObserver {

    private var holdHandle: (() -> Unit)? = null
    private var releaseHandle: (() -> Unit)? = null

    override fun onRemembered() {
        holdHandle = insetsHold.acquire(snapshot)
        ModalWindows.acquire()
        releaseHandle = once { ModalWindows.release() }
    }

    /**
     * Compose calls this only when onRemembered never ran, so nothing was acquired and nothing
     * needs releasing.
     */
    override fun onAbandoned() {
    }

    override fun onForgotten() {
        holdHandle?.invoke()
        holdHandle = null
        releaseHandle?.invoke()
        releaseHandle = null
    }
}
