package com.k2.consolelauncher.core.domain.online

/**
 * A shared screenshot, identified by its SHA-256 and the time it was taken.
 */
data class ShareShotUi(val sha256: String, val takenAtMs: Long) {
    /**
     * Prints only the type name; hash and timestamp are left out.
     */
    override fun toString() = "ShareShotUi"
}
