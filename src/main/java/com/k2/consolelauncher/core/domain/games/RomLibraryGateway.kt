package com.k2.consolelauncher.core.domain.games

interface RomLibraryGateway {
    /** The writing sink for [folder]. */
    fun openSink(folder: RomFolder): RomFileSink

    /**
     * Returns null when no folder has been saved for this id.
     */
    suspend fun loadFolder(bareId: String): RomFolder?

    /** Persist the chosen folder. */
    suspend fun saveFolder(bareId: String, folder: RomFolder)

    /**
     * Removes the saved folder settings for this id.
     */
    suspend fun deleteFolder(bareId: String)

    /** Move a folder's settings from one id to another. */
    suspend fun moveFolder(fromBare: String, toBare: String)
}
