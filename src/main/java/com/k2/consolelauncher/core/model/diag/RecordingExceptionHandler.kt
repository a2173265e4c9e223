package com.k2.consolelauncher.core.model.diag

/** Writes an uncaught exception to the open diagnostics session, then hands it to [next]. */
class RecordingExceptionHandler(private val next: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            DiagnosticRecorder.writer?.let { writer ->
                val record = writer.begin(0, 4, DiagnosticRecorder.uncaughtEvent)
                record.put("exception", throwable.javaClass.name)
                record.commit()
            }
        }
        next?.uncaughtException(thread, throwable)
    }
}
