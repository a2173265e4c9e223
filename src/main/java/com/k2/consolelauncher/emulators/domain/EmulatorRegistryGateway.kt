/*
 * A contract for loading registry entries and for looking up which of the given package names are
 * installed, as a map keyed by string.
 */
package com.k2.consolelauncher.emulators.domain

import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.InstalledEmulator

interface EmulatorRegistryGateway {
    suspend fun loadEntries(): List<EmulatorRegistryEntry>
    suspend fun queryInstalled(packageNames: List<String>): Map<String, InstalledEmulator>
}
