package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore

/**
 * Sets the stored game flag to false for installed apps whose packages are selected as emulators
 * and pass isEmulatorApp, keeping any flag already set.
 */
class EmulatorAppMarker(
    private val emulatorPackages: () -> Set<String>,
    private val installedApps: suspend () -> List<AppEntity>,
    private val metadataStore: ShortcutMetadataStore,
    private val isEmulatorApp: (String) -> Boolean = { true },
) {
    suspend fun markEmulatorsNotGames() {
        // A selection source that throws counts as an empty selection, so nothing gets marked.
        val selectedEmulators = runCatching { emulatorPackages() }.getOrDefault(emptySet())
        if (selectedEmulators.isEmpty()) {
            return
        }
        // Caches isEmulatorApp per package, so apps that share a package run the check once; the
        // && also skips it for packages that are not selected.
        val defaultHandlerCache = HashMap<String, Boolean>()
        val emulatorIds = installedApps()
            .filter { app ->
                app.packageName in selectedEmulators &&
                    defaultHandlerCache.getOrPut(app.packageName) {
                        isEmulatorApp(app.packageName)
                    }
            }
            .map { app -> ShortcutId.of(app.id) }
        markUnmarked(emulatorIds)
    }

    suspend fun markPackage(packageName: String): Boolean {
        val selectedEmulators = runCatching { emulatorPackages() }.getOrDefault(emptySet())
        if (packageName !in selectedEmulators || !isEmulatorApp(packageName)) {
            return false
        }
        // Here the package name itself is the shortcut id, whereas the bulk pass uses each app's
        // id.
        markUnmarked(listOf(ShortcutId.of(packageName)))
        // True only when the stored flag says the package is not a game
        return (metadataStore.getMetadata(packageName) as? AppMetadata)?.isGameOverride == false
    }

    // Flags as "not a game" only the shortcuts that have no explicit game flag yet
    private suspend fun markUnmarked(shortcutIds: List<ShortcutId>) {
        // A flag that is already true or false is kept; only a null flag counts as unmarked.
        val unmarkedIds = shortcutIds.filter { id ->
            (metadataStore.getMetadata(id.value) as? AppMetadata)?.isGameOverride == null
        }
        if (unmarkedIds.isNotEmpty()) {
            val markNotGame: (ShortcutMetadata) -> ShortcutMetadata = {
                (it as? AppMetadata ?: AppMetadata(it.commonMetadata)).copy(isGameOverride = false)
            }

            metadataStore.updateAll(unmarkedIds.associateWith { markNotGame })
        }
    }
}
