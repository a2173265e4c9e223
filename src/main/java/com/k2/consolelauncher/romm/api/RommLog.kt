package com.k2.consolelauncher.romm.api

/**
 * Where the RomM integration writes its traces.
 */
fun interface RommLog {
    fun log(message: String)

    companion object {
        /** A log that discards every message. */
        val Noop: RommLog = RommLog { }
    }
}
