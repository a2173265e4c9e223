package com.k2.consolelauncher.core.domain

/** Controls whether the reset done on resume is suppressed. */
interface ResumeResetSuppressor {
    /** Whether the reset on resume is currently suppressed. */
    fun isSuppressed(): Boolean

    /** Turns the suppression on or off. */
    fun setSuppressed(suppressed: Boolean)
}
