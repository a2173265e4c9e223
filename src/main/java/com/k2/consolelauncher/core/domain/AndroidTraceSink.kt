package com.k2.consolelauncher.core.domain

import android.os.Build
import unnamed.TraceHelper

/**
 * Forwards trace writes to TraceHelper only on API 29 and up.
 */
object AndroidTraceSink : TraceSink {
    override fun write(level: Int, message: String) {
        // On older devices the write is silently dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) TraceHelper.write(level, message)
    }

    override fun writeError(level: Int, message: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) TraceHelper.writeError(level, message)
    }
}
