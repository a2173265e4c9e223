package com.k2.consolelauncher.core.domain

import unnamed.ThemeSource

interface DockThemeInstaller {
    /**
     * Installs the theme named themeName from sourceFile; suspends until finished.
     */
    suspend fun installTheme(themeName: String, sourceFile: ThemeSource)
}
