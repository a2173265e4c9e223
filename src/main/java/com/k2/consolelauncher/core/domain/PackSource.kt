package com.k2.consolelauncher.core.domain

import java.io.IOException
import java.io.OutputStream

// A pack's raw bytes, addressed by relative path. An entry is streamed into the given output rather than
// returned whole.
interface PackSource {
    val id: String

    /**
     * Streams the entry at `path` into `out`; IO errors are thrown.
     */
    @Throws(IOException::class)
    fun write(path: String, out: OutputStream)
}
