package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage

/**
 * Platform creation from the library folders: counts, the folders of the last scan and the
 * messages each folder's scan produces.
 */
interface PlatformCreatorGateway {
    suspend fun getPlatforms(): Int
    suspend fun refreshPlatforms()
    fun isReady(): Boolean
    fun getPlatformCount(): Int

    /** Scans the library roots and returns how many folders they hold. */
    suspend fun totalFolderCount(): Int

    /** The folder names of the last scan. */
    fun getCreatorList(): ArrayList<String>
    suspend fun createPlatforms(): Int
    suspend fun parseDirectory(name: String): List<TextMessage>
}
