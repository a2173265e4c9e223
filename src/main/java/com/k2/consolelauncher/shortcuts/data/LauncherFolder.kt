/*
 * Pairs a folder's path with its display name.
 */
package com.k2.consolelauncher.shortcuts.data

internal class LauncherFolder(
    val folderPath: String,
    val folderName: String
)
