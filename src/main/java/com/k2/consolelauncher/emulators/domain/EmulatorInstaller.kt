/*
 * A contract for installing a registry entry, with a flag that says whether installing is
 * possible.
 */
package com.k2.consolelauncher.emulators.domain

import com.k2.consolelauncher.emulators.EmulatorRegistryEntry

interface EmulatorInstaller {
    val isAvailable: Boolean

    suspend fun install(entry: EmulatorRegistryEntry): EmulatorInstallResult
}
