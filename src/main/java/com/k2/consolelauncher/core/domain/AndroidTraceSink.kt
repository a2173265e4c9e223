package com.k2.consolelauncher.core.domain

import android.os.Build
import android.os.Trace

/**
 * Forwards trace writes to android.os.Trace only on API 29 and up.
 */
object AndroidTraceSink : TraceSink {
    override fun write(level: Int, message: String) {
        // On older devices the write is silently dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Trace.beginAsyncSection(message, level)
    }

    override fun writeError(level: Int, message: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Trace.endAsyncSection(message, level)
    }
}
