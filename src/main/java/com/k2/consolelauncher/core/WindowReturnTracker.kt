package com.k2.consolelauncher.core

import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import kotlin.jvm.functions.Function0

/**
 * Both flags start false. The grid check and the return action are supplied by the caller at
 * construction.
 */
class WindowReturnTracker(resumeSuppressor: ResumeResetSuppressor, isGridWindow: Function0<*>, onReturn: Function0<*>) {
    var stopped: Boolean = false
    var pendingAtStop: Boolean = false
    val resumeSuppressor: ResumeResetSuppressor
    val isGridWindow: Function0<*>
    val onReturn: Function0<*>

    init {
        this.resumeSuppressor = resumeSuppressor
        this.isGridWindow = isGridWindow
        this.onReturn = onReturn
    }

}
