package com.k2.consolelauncher.core.domain.games

/**
 * Downloads of emulator cores, looked up by core id (a platform id up to its first underscore).
 */
interface CoreDownloads {
    /** Whether the core [coreId] is being downloaded right now. */
    operator fun get(coreId: String): Boolean

    companion object {
        /** No core is ever being downloaded. */
        val NoOp: CoreDownloads = object : CoreDownloads {
            override fun get(coreId: String): Boolean = false
        }
    }
}
