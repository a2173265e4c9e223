package com.k2.consolelauncher.shortcuts.domain

import java.util.concurrent.ConcurrentHashMap

/**
 * Shared map for concurrent access: the newest modification time seen per file path.
 */
object ContentVersionStamp {
    @JvmField
    val stamps = ConcurrentHashMap<String, Long>()

}
