package com.k2.consolelauncher.shortcuts.domain.mix

import java.io.File

/**
 * Mixes folder; callers pass file names within it.
 */
interface MixFolder {
    /** Size/lastModified of the file at [name], or null when absent. */
    fun stat(name: String): MixFileStat?

    /** True when [path] is the same file as [name] in this folder. */
    fun isSameFile(name: String, path: String): Boolean

    /** Move [tempFile] to [name]. When not [replace], an existing file at [name]
     *  is kept and false is returned. */
    suspend fun moveIn(tempFile: File, name: String, replace: Boolean): Boolean

    /**
     * Null when no ledger file exists; read errors propagate as exceptions, which the store keeps
     * distinct from absence.
     */
    fun readLedger(): String?

    /** Temp-write + rename internally. */
    fun writeLedger(json: String): Boolean

    /** Move the ledger file aside. */
    fun quarantine()

    /** A `.part` staging file for [name]; pair with [moveIn]. */
    fun partFile(name: String): File
}
