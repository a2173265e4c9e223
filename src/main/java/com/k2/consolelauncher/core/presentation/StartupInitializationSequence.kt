/*
 * Runs seven suspend startup steps strictly in sequence, each finishing before the next starts; an
 * exception from any step ends the sequence and skips the steps after it.
 */
package com.k2.consolelauncher.core.presentation

internal suspend fun runStartupInitializationSequence(
    loadThemePrefs: suspend () -> Unit,
    loadInputPrefs: suspend () -> Unit,
    loadWallpaperPrefs: suspend () -> Unit,
    checkWallpaperFile: suspend () -> Unit,
    loadHomePrefs: suspend () -> Unit,
    applyDocumentEntitlements: suspend () -> Unit,
    loadDocumentRuntimePrefs: suspend () -> Unit
) {
    loadThemePrefs()
    loadInputPrefs()
    loadWallpaperPrefs()
    // Runs only after the wallpaper preferences have loaded.
    checkWallpaperFile()
    loadHomePrefs()
    applyDocumentEntitlements()
    loadDocumentRuntimePrefs()
}
