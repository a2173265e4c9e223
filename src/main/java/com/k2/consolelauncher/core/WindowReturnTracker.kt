/*
 * Stores two flags, both starting false, and three collaborators: a resume-reset suppressor, a
 * grid-window check and a return callback, none invoked in this class.
 */
package com.k2.consolelauncher.core

import com.k2.consolelauncher.core.domain.ResumeResetSuppressor

class WindowReturnTracker(resumeSuppressor: ResumeResetSuppressor, isGridWindow: () -> Boolean, onReturn: () -> Unit) {
    var stopped: Boolean = false
    var pendingAtStop: Boolean = false
    val resumeSuppressor: ResumeResetSuppressor
    val isGridWindow: () -> Boolean
    val onReturn: () -> Unit

    init {
        this.resumeSuppressor = resumeSuppressor
        this.isGridWindow = isGridWindow
        this.onReturn = onReturn
    }

}
