/*
 * Snapshot the library screen renders; defaults give an idle, never-synced, empty state with the
 * picker closed.
 */
package com.k2.consolelauncher.rommsettings

internal data class RommLibraryUi(
    val syncing: Boolean = false,
    val lastReadAt: Long? = null,
    val lastError: String? = null,
    val offline: Boolean = false,
    val gameCount: Int = 0,
    val platforms: List<PlatformRowUi> = emptyList(),
    val picker: PlatformPickerUi? = null,
)
