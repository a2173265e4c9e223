package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.settings.domain.BulkScrapeProgress
import java.io.File
import java.io.IOException

/**
 * The scrape run's record in one plain-text file: the run fingerprint on its
 * first line and the library identities finished since (appended as saved)
 * on the rest. An unreadable or missing file means a clean fresh pass, never
 * an error.
 */
internal class FileBulkScrapeProgress(private val file: File) : BulkScrapeProgress {

    /**
     * Null means "start over": a read failure or a different first-line fingerprint discards all
     * recorded ids.
     */
    override fun collectMatches(fingerprint: String): Set<String>? {
        val lines = try {
            if (file.isFile) file.readLines() else emptyList()
        } catch (e: IOException) {
            return null
        }
        if (lines.firstOrNull() != fingerprint) return null
        // Blank lines are dropped and repeated ids collapse into the set.
        return lines.drop(1).filterTo(mutableSetOf()) { it.isNotBlank() }
    }

    override fun onStart(fingerprint: String) {
        try {
            // Overwrites any earlier run, so ids from a previous fingerprint never carry over.
            file.writeText("$fingerprint\n")
        } catch (e: IOException) {
        }
    }

    /**
     * An empty batch writes nothing.
     */
    override fun onBatch(libraryIds: List<String>) {
        // Only appends to a run already started, i.e. a fingerprint on disk.
        if (libraryIds.isEmpty() || !file.isFile || file.length() == 0L) return
        try {
            // Each id ends with a newline so the next append starts on a fresh line.
            file.appendText(libraryIds.joinToString(separator = "\n", postfix = "\n"))
        } catch (e: IOException) {
        }
    }

    /**
     * Deleting the record makes the next run a fresh pass.
     */
    override fun finish() {
        try {
            file.delete()
        } catch (e: SecurityException) {
        }
    }
}
