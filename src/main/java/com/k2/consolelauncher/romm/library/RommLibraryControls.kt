package com.k2.consolelauncher.romm.library

import unnamed.SettingsFlow

interface RommLibraryControls {
    val state: SettingsFlow<RommLibraryState>
    suspend fun refresh()
    suspend fun syncLibrary()
    suspend fun cancelSync()
    /**
     * The success value is nullable, so a successful download may carry no string.
     */
    suspend fun downloadRom(romId: Int, fileSystemName: String): Result<String?>
}
