package com.k2.consolelauncher.core.domain.games

/**
 * A destination for ROM files, addressed by item-relative paths.
 */
internal interface RomFileSink {
    /**
     * Write every file under its own sub-path of the destination. [overwrite] allows replacing
     * an existing file of the same name.
     */
    suspend fun writeFiles(files: List<TransferFile>, overwrite: Boolean)

    /** Move item files to new paths. */
    suspend fun moveFiles(files: List<RomFileMove>)

    /** Delete stored item files. */
    suspend fun deleteFiles(paths: List<String>)

    /** Item-relative paths present in one [subdirectory] of the destination. */
    suspend fun listFiles(subdirectory: List<String>): List<String>

    /** Rename the given files. */
    suspend fun renameFiles(files: List<RomFileRename>)

    /** Read item-relative paths back and return their [AvFileHashes]. */
    suspend fun hashFiles(paths: List<String>): List<AvFileHashes>

    /** Read item-relative paths back. */
    suspend fun readFiles(paths: List<String>): List<StoredRomFile>

    /** Open item-relative paths. */
    suspend fun openFiles(paths: List<String>): List<OpenedRomFile>
}
