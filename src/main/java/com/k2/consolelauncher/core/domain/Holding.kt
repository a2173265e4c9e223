package com.k2.consolelauncher.core.domain

import unnamed.ActionCallbacks
import unnamed.LambdaDispatcher

private class Holding internal constructor(
    val insetsHold: InsetsHold,
    val snapshot: HeldInsets,
) : ActionCallbacks {

    private var holdHandle: LambdaDispatcher? = null
    private var releaseHandle: LambdaDispatcher? = null

    override fun onStart() {
        // Hold is taken before the modal count so cancel can undo both independently.
        holdHandle = insetsHold.acquire(snapshot)
        ModalWindows.acquire()
        // Wrapped in once so repeated cancels never release the modal count twice.
        releaseHandle = once { ModalWindows.release() }
    }

    override fun onStop() {
    }

    /**
     * Each handle is nulled after use, so a second cancel is a no-op.
     */
    override fun onCancel() {
        holdHandle?.invoke()
        holdHandle = null
        releaseHandle?.invoke()
        releaseHandle = null
    }
}
