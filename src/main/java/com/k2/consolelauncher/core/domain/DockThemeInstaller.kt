package com.k2.consolelauncher.core.domain

interface DockThemeInstaller {
    /**
     * Installs the theme named themeName, reporting progress to onProgress; suspends until finished
     * and returns whether the install succeeded.
     */
    suspend fun installTheme(themeName: String, onProgress: (ProgressInfo) -> Unit): Boolean
}
