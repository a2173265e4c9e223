/*
 * Pairs a registry entry with its installed copy (null if absent) and its update state.
 */
package com.k2.consolelauncher.emulators

data class EmulatorStatus(
    val entry: EmulatorRegistryEntry,
    val installed: InstalledEmulator?,
    val state: EmulatorUpdateState,
)
