package com.k2.consolelauncher.shortcuts.domain

import java.util.concurrent.ConcurrentHashMap

/**
 * Shared map for concurrent access, with untyped keys and values.
 */
object ContentVersionStamp {
    @JvmField
    val stamps = ConcurrentHashMap<Any, Any>()
}
