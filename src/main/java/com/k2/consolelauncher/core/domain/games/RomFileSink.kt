package com.k2.consolelauncher.core.domain.games

import java.io.InputStream
import java.io.OutputStream

/**
 * A destination for ROM files, addressed by item-relative paths. A download is written to a
 * kept ".part" file and committed under its name when whole.
 */
interface RomFileSink {
    /** Length of the finished file, null when absent. */
    suspend fun sizeOf(path: List<String>): Long?

    /** Lowercase hex MD5 of the finished file, null when unreadable. */
    suspend fun md5Of(path: List<String>): String?

    /** Document URI of the finished file. */
    suspend fun uriOf(path: List<String>): String?

    /** Length of the kept ".part", 0 when none. */
    suspend fun keptBytes(path: List<String>): Long

    /** Reads the kept ".part". */
    suspend fun openKept(path: List<String>): InputStream?

    /** Writes the ".part"; [append] resumes it. */
    suspend fun openOutput(path: List<String>, append: Boolean): OutputStream

    /** Renames the ".part" to its name and returns its URI. */
    suspend fun commit(path: List<String>): String?

    /** Removes the finished file and its ".part". */
    suspend fun delete(path: List<String>)
}
