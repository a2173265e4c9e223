package com.k2.consolelauncher.settings.logexport

import java.io.OutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Collects the export sections from [source] and masks every known account secret in them.
 */
class LogExport(
    private val source: LogExportSource,
    private val clock: () -> LocalDateTime = LocalDateTime::now,
) {
    /** The four sections, each redacted; a section that fails to read holds the error instead. */
    fun collectSections(): LogSections {
        val secrets = runCatching { source.knownNames() }.getOrDefault(emptyList())
        fun section(read: () -> String): String =
            redact(runCatching(read).getOrElse { "Could not read: ${it.message}" }, secrets)
        return LogSections(
            system = section { "Exported: ${clock().format(timeFormatter)}\n\n" + source.systemInfo() },
            appLog = section(source::appLog),
            warnings = section(source::warningsLog),
            logcat = section(source::logcat),
        )
    }

    /** Writes the sections as one text file each into a zip on [out]; closes [out]. */
    fun writeZip(out: OutputStream) {
        val sections = collectSections()
        ZipOutputStream(out).use { zip ->
            listOf(
                "system-info.txt" to sections.system,
                "app-log.txt" to sections.appLog,
                "warnings.txt" to sections.warnings,
                "logcat.txt" to sections.logcat,
            ).forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray(Charsets.UTF_8))
                zip.closeEntry()
            }
        }
    }

    companion object {
        @JvmField
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        @JvmField
        val fileNameFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

        /** Replaces each secret (longest first, blanks ignored) with a mask. */
        fun redact(text: String, secrets: List<String>): String =
            secrets.filter { it.isNotBlank() }
                .distinct()
                .sortedByDescending { it.length }
                .fold(text) { acc, secret -> acc.replace(secret, REDACTED) }

        const val REDACTED = "<redacted>"
    }
}
