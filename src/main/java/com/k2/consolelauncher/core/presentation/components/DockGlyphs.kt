package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Message
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.Bluetooth
import androidx.compose.material.icons.rounded.Calculate
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material.icons.rounded.Casino
import androidx.compose.material.icons.rounded.Contacts
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.ScreenRotation
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.SettingsApplications
import androidx.compose.material.icons.rounded.SmartDisplay
import androidx.compose.material.icons.rounded.Storefront
import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.model.DockId

/** The built-in glyph of each dock button, drawn when no icon pack supplies one. */
fun iconFor(dockId: DockId): ImageVector = when (dockId) {
    DockId.APP_DRAWER -> Icons.Rounded.Apps
    DockId.BROWSER -> Icons.Rounded.Public
    DockId.MARKET -> Icons.Rounded.Storefront
    DockId.MUSIC -> Icons.Rounded.MusicNote
    DockId.SETTINGS -> Icons.Rounded.Settings
    DockId.MESSAGING -> Icons.AutoMirrored.Rounded.Message
    DockId.CAMERA -> Icons.Rounded.CameraAlt
    DockId.CALENDAR -> Icons.Rounded.CalendarMonth
    DockId.CONTACTS -> Icons.Rounded.Contacts
    DockId.PHONE -> Icons.Rounded.Phone
    DockId.EMAIL -> Icons.Rounded.Email
    DockId.CALCULATOR -> Icons.Rounded.Calculate
    DockId.MAPS -> Icons.Rounded.Map
    DockId.GALLERY -> Icons.Rounded.PhotoLibrary
    DockId.YOUTUBE -> Icons.Rounded.SmartDisplay
    DockId.FILES -> Icons.Rounded.Folder
    DockId.ANDROID_SETTINGS -> Icons.Rounded.SettingsApplications
    DockId.BLUETOOTH_SETTINGS -> Icons.Rounded.Bluetooth
    DockId.GAME_RANDOMIZER -> Icons.Rounded.Casino
    DockId.ROTATE_SCREEN -> Icons.Rounded.ScreenRotation
}
