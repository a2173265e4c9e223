package com.k2.consolelauncher.shortcuts.data

/**
 * Whether a scan read everything it was pointed at, and if not, the first reason why and how
 * often it fell short.
 */
internal class ScanHealth {
    var complete = true
    var reason: ScanIncompleteReason? = null
    var count = 0

    /**
     * Later reasons are counted but never replace the first one, so reason always names the
     * earliest failure.
     */
    fun recordIncomplete(reason: ScanIncompleteReason) {
        complete = false
        count++
        if (this.reason == null) this.reason = reason
    }
}
