package com.k2.consolelauncher.core.model

import com.k2.consolelauncher.core.model.diag.DiagnosticRecorder
import com.k2.consolelauncher.core.model.diag.EventDefinition
import com.k2.consolelauncher.core.model.diag.EventField
import com.k2.consolelauncher.core.model.diag.EventRecord
import com.k2.consolelauncher.core.model.diag.FieldType

/**
 * Global, platform-free log facade.
 *
 * Every record is passed to the active [sink]. While a diagnostics session is active, records
 * whose level reaches the category's minimum are also written to the diagnostic recorder as a
 * [logLine] event.
 */
object ClLog {

    /**
     * The active sink. Swap in a platform-backed sink during process startup; the default writes
     * to stderr.
     */
    @Volatile
    var sink: LogSink = StderrLogSink

    /** Event under which records are written to the diagnostic recorder. */
    val logLine = EventDefinition(
        "log.line",
        listOf(
            EventField("tag", FieldType.Str),
            EventField("exception", FieldType.Str),
            EventField("message", FieldType.Text),
        ),
    )

    /** Record an informational event. */
    fun info(category: LogCategory, tag: String, message: String): Unit = log(category, LogLevel.Info, tag, message, null)

    /** Record a recoverable condition — something degraded but not crashed. */
    fun warn(category: LogCategory, tag: String, message: String, exception: Throwable? = null): Unit =
        log(category, LogLevel.Warn, tag, message, exception)

    /** Record a developer-only diagnostic. */
    fun debug(category: LogCategory, tag: String, message: String, exception: Exception? = null): Unit =
        log(category, LogLevel.Debug, tag, message, exception)

    /** Logs a warning under the scraper tag in the storage category. */
    fun warnScraper(message: String): Unit = warn(LogCategory.Storage, "ScreenScraperScraper", message)

    /** Logs a debug record under the scraper tag in the storage category. */
    fun debugScraper(message: String): Unit = debug(LogCategory.Storage, "ScreenScraperScraper", message)

    /** Record a recoverable failure; [exception] is passed on to the active [sink]. */
    fun error(category: LogCategory, tag: String, message: String, exception: Throwable? = null): Unit =
        log(category, LogLevel.Error, tag, message, exception)

    /**
     * Listener told about every record at [LogLevel.Info] or above, with its level, tag and the
     * exception's class name (null when there is no exception).
     */
    @Volatile
    var instr: ((LogLevel, String, String?) -> Unit)? = null

    /**
     * The diagnostic recorder is written before the sink, and the sink always receives the record,
     * whatever the category minimum.
     */
    fun log(category: LogCategory, level: LogLevel, tag: String, message: String, exception: Throwable?) {
        // Mirror the record into the diagnostic recorder while a session is active.
        val session = DiagnosticRecorder.session
        if (session != null) {
            val write = { record: EventRecord ->
                record.put("tag", tag)
                record.put("exception", exception?.javaClass?.name)
                record.put("message", session.redact(message))
            }
            // Maps levels to ascending numbers, Debug 1 to Error 4; a Warn record (3) is kept when
            // the category minimum is 3 or lower.
            val severity = when (level) {
                LogLevel.Debug -> 1
                LogLevel.Info -> 2
                LogLevel.Warn -> 3
                LogLevel.Error -> 4
            }
            // Indexed by category ordinal, so minLevels must hold an entry for every LogCategory.
            if (DiagnosticRecorder.minLevels[category.ordinal] <= severity) {
                val writer = DiagnosticRecorder.writer
                // A session can exist with no writer; the record is then dropped from the recorder
                // only.
                if (writer != null) {
                    val record = writer.begin(category.ordinal, severity, logLine)
                    write(record)
                    record.commit()
                }
            }
        }
        sink.log(level, tag, message, exception)
        // Relies on LogLevel's declaration order, Debug, Info, Warn, Error, so Debug records never
        // reach instr.
        if (level >= LogLevel.Info) {
            instr?.invoke(level, tag, exception?.javaClass?.name)
        }
    }
}
