package com.k2.consolelauncher.emulators

/**
 * Compares installed emulators with the registry; version names are compared through
 * the file-level splitVersionNumbers.
 */
class EmulatorUpdateChecker {
    /** One status per registry entry, in registry order; [installed] is keyed by package name. */
    fun evaluate(
        entries: List<EmulatorRegistryEntry>,
        installed: Map<String, InstalledEmulator>,
    ): List<EmulatorStatus> = entries.map { entry ->
        val copy = installed[entry.packageName]
        EmulatorStatus(entry, copy, stateOf(entry, copy))
    }

    private fun stateOf(entry: EmulatorRegistryEntry, installed: InstalledEmulator?): EmulatorUpdateState {
        if (installed == null) return EmulatorUpdateState.NOT_INSTALLED
        // The version code is exact when the registry knows it.
        entry.latestVersionCode?.let { latest ->
            return if (installed.versionCode < latest) EmulatorUpdateState.UPDATE_AVAILABLE else EmulatorUpdateState.UP_TO_DATE
        }
        val latest = splitVersionNumbers(entry.latestVersionName ?: return EmulatorUpdateState.UNKNOWN)
        val current = splitVersionNumbers(installed.versionName ?: return EmulatorUpdateState.UNKNOWN)
        if (latest.isEmpty() || current.isEmpty()) return EmulatorUpdateState.UNKNOWN
        for (i in 0 until maxOf(latest.size, current.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = latest.getOrElse(i) { 0 }
            if (a != b) return if (a < b) EmulatorUpdateState.UPDATE_AVAILABLE else EmulatorUpdateState.UP_TO_DATE
        }
        return EmulatorUpdateState.UP_TO_DATE
    }
}
