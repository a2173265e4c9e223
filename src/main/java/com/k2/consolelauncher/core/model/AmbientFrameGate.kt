package com.k2.consolelauncher.core.model

/**
 * Frame-rate gate state for the ambient renderer: the minimum interval between
 * drawn frames and the time of the last drawn frame ([Long.MIN_VALUE] until a
 * frame has been drawn).
 */
class AmbientFrameGate(val intervalMs: Int) {

    /**
     * Long.MIN_VALUE marks that no frame has been drawn yet, so the first frame always passes.
     */
    var lastFrameTime: Long = Long.MIN_VALUE

    companion object
}
