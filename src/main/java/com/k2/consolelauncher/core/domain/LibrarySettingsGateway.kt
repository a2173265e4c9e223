/*
 * Library settings as an always-valued StateFlow, changed by passing a function from the old
 * settings to the new ones.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.LibrarySettings
import kotlinx.coroutines.flow.StateFlow

/** Reads and updates the library settings. */
interface LibrarySettingsGateway {
    val libraryFlow: StateFlow<LibrarySettings>

    fun updateLibrary(transform: (LibrarySettings) -> LibrarySettings)
}
