package com.k2.consolelauncher.core.model.diag

import com.k2.consolelauncher.core.model.LogCategory
import java.io.File
import java.security.MessageDigest

/**
 * Process-wide holder of one diagnostics session. Records go to "<name>.diag" in the session
 * directory, one line each; the file is started afresh once it passes the tier's size.
 */
object DiagnosticRecorder {
    /** The open session, or null when none is open. */
    @Volatile
    var session: DiagnosticSession? = null
        private set

    /** Same as [session]. */
    val active: DiagnosticSession? get() = session

    /** Minimum severity per category ordinal (1 Debug to 4 Error); 5 records nothing. */
    val minLevels: IntArray = IntArray(64) { 5 }

    /** The calling thread's writer, or null when no session is open. */
    val writer: EventWriter? get() = session?.writers?.get()

    /** Event written for an uncaught exception. */
    val uncaughtEvent = EventDefinition("diag.uncaught", listOf(EventField("exception", FieldType.Str)))

    /** Opens a session; any open one is closed first. Frame and Input record from Info, the rest from Debug. */
    @Synchronized
    fun open(config: DiagnosticsConfig) {
        shutdown()
        config.dir.mkdirs()
        require(config.salt.size >= 8) { "the per-install salt is at least 8 bytes" }
        LogCategory.entries.forEach { category ->
            minLevels[category.ordinal] = if (category == LogCategory.Frame || category == LogCategory.Input) 2 else 1
        }
        session = DiagnosticSession(File(config.dir, config.name + ".diag"), config)
    }

    /** Closes the open session, if any; levels go back to recording nothing. */
    @Synchronized
    fun shutdown() {
        val s = session ?: return
        minLevels.fill(5)
        session = null
        s.close()
    }
}

/** One open recording: its file, its per-thread writers and its redaction key. */
class DiagnosticSession(val file: File, val config: DiagnosticsConfig) {
    private val lock = Any()

    val writers: ThreadLocal<EventWriter> = ThreadLocal.withInitial { EventWriter(this) }

    /** Replaces e-mail addresses in [message] with a salted hash, so records carry no addresses. */
    fun redact(message: String): String = emailPattern.replace(message) { match ->
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(config.salt)
        val hash = digest.digest(match.value.toByteArray()).take(4).joinToString("") { "%02x".format(it) }
        "<email:$hash>"
    }

    internal fun append(line: String) = synchronized(lock) {
        if (file.length() > config.tier.maxBytes) file.writeText("")
        file.appendText(line + "\n")
    }

    internal fun close() = Unit

    private companion object {
        val emailPattern = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}

/** Starts records of one thread. */
class EventWriter(private val session: DiagnosticSession) {
    fun begin(category: Int, severity: Int, event: EventDefinition): EventRecord =
        EventRecord(session, category, severity, event)
}

/** One record being filled; [commit] writes it. */
class EventRecord(
    private val session: DiagnosticSession,
    private val category: Int,
    private val severity: Int,
    private val event: EventDefinition,
) {
    private val values = LinkedHashMap<String, String?>()

    fun put(field: String, value: String?) {
        values[field] = value
    }

    fun commit() {
        val fields = event.fields.joinToString(" ") { "${it.name}=${values[it.name]}" }
        session.append("${session.config.clock()} ${session.config.pid} $category $severity ${event.name} $fields")
    }
}
