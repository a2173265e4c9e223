/*
 * Adapts a NativeHasher to RaHasher: updates go straight to its native handle, and finish returns
 * the final string.
 */
package com.k2.consolelauncher.shortcuts.domain.ids

import callaza.CallaZa
import callaza.NativeHasher

internal class RustRaHasher(private val hasher: NativeHasher) : RaHasher {
    override fun update(
        len: Int,
        buf: ByteArray,
    ) {
        CallaZa.raUpdate(hasher.nativeHandle(), buf, len)
    }

    override fun finish(): String? {
        val handle = hasher.nativeHandle()
        try {
            return CallaZa.raFinish(handle)
        } finally {
            // Runs even if raFinish throws, so the hasher is always closed.
            hasher.close()
        }
    }
}
