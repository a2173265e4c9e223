package com.k2.consolelauncher.shortcuts.data

// Identifies retro content by its folder path and names.
internal data class RetroContentKey(
    val folderPath: String,
    val matchingName: String,
    val simpleName: String,
)
