package com.k2.consolelauncher.settings.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.ImageSearch
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Monitor
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a built-in settings page, by page name; any other page gets the settings cog. */
internal fun String.pageIcon(): ImageVector = when (this) {
    "General" -> Icons.Filled.Settings
    "Display" -> Icons.Filled.Monitor
    "Sound" -> Icons.Filled.VolumeUp
    "Notifications" -> Icons.Filled.Notifications
    "Theme" -> Icons.Filled.Palette
    "ConsoleThemes" -> Icons.Filled.Brush
    "HomeScreen" -> Icons.Filled.Home
    "Drawer" -> Icons.Filled.Apps
    "Folders" -> Icons.Filled.Folder
    "TopScreen" -> Icons.Filled.Tv
    "Library" -> Icons.Filled.SportsEsports
    "Scraping" -> Icons.Filled.ImageSearch
    "Accounts" -> Icons.Filled.AccountCircle
    "Storage" -> Icons.Filled.Storage
    "About" -> Icons.Filled.Info
    else -> Icons.Filled.Settings
}
