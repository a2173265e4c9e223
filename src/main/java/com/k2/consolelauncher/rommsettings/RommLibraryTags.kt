/*
 * Fixed and per-item test tags for the RomM library screen; Platform and Option append an id or
 * short name.
 */
package com.k2.consolelauncher.rommsettings

internal object RommLibraryTags {
    const val Library = "romm-library"
    const val SyncNow = "romm-sync-now"
    const val Picker = "romm-picker"
    const val PickerIgnore = "romm-picker-ignore"
    const val PickerAutomatic = "romm-picker-automatic"
    fun Platform(platformId: String) = "romm-platform-$platformId"
    fun Option(shortName: String) = "romm-option-$shortName"
}
