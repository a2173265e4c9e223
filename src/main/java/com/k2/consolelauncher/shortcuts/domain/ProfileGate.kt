package com.k2.consolelauncher.shortcuts.domain

/** Tells whether the profile feature is available. */
interface ProfileGate {
    /**
     * Checked on each call; the result is not cached here.
     */
    fun isAvailable(): Boolean
}
