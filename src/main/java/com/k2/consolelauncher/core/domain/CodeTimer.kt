package com.k2.consolelauncher.core.domain

/**
 * Holds no state; constructing it only reads the clock.
 */
class CodeTimer {
    init {
        // Reads the clock on construction; the value is not kept.
        System.currentTimeMillis()
    }
}
