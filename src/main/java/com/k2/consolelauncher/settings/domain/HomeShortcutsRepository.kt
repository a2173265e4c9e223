/*
 * Manages the ordered list of home shortcuts kept in the home settings. Reads come from homeFlow
 * or homeState. Every change copies the home state, publishes it to homeFlow and then persists it
 * in the background on the repository scope. A seeding step merges supplied or default shortcuts
 * once and records a flag in the system settings so later runs are skipped.
 */
package com.k2.consolelauncher.settings.domain

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeShortcutsRepository(
    private val settingsRepository: SettingsRepository
) {

    /**
     * Built anew on each access; emits the shortcut list whenever homeFlow emits.
     */
    val homeShortcutsFlow: Flow<List<ShortcutId>>
        get() = settingsRepository.homeFlow.map { it.homeShortcuts }

    fun getShortcuts(): List<ShortcutId> {
        return settingsRepository.homeState.value.homeShortcuts
    }

    fun addShortcut(id: String): Boolean {
        val existing = getShortcuts()
        // Duplicates are rejected with false and leave the state untouched.
        if (existing.contains(ShortcutId(id))) return false
        val current = settingsRepository.homeFlow.value
        // New ids go to the front: existing [a, b] plus c gives [c, a, b].
        val updated = current.copy(homeShortcuts = listOf(ShortcutId(id)) + existing)
        settingsRepository.homeFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistHome(updated)
        }
        return true
    }

    fun setShortcuts(shortcuts: List<ShortcutId>) {
        val current = settingsRepository.homeFlow.value
        val updated = current.copy(homeShortcuts = shortcuts)
        settingsRepository.homeFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistHome(updated)
        }
    }

    suspend fun initializeHomeShortcuts(context: Context, shortcuts: List<ShortcutId>) {
        if (settingsRepository.systemState.value.homeShortcutsInitialized) return
        // An empty argument falls back to the default list from string resources, split on comma
        // plus space, with blank entries dropped.
        val shortcutsToAdd = shortcuts.ifEmpty {
            context.getString(R.string.empty_instance_default_shortcuts)
                .split(", ")
                .filter { it.isNotEmpty() }
                .map { ShortcutId.of(it) }
        }
        // Returning here leaves the initialized flag unset, so a later call tries again.
        if (shortcutsToAdd.isEmpty()) return
        withContext(Dispatchers.Main) {
            val existing = getShortcuts().toMutableList()
            // Unlike addShortcut, seeds are appended in order, skipping empty ids and ids already
            // present: [a] with [b, a] gives [a, b].
            shortcutsToAdd.forEach { shortcut ->
                if (shortcut.value.isNotEmpty() && !existing.contains(shortcut)) {
                    existing.add(shortcut)
                }
            }
            val current = settingsRepository.homeFlow.value
            val updated = current.copy(homeShortcuts = existing)
            settingsRepository.homeFlow.value = updated
            settingsRepository.scope.launch {
                settingsRepository.persistHome(updated)
            }

            // This block marks home shortcuts initialized so later runs are skipped.
            val systemCurrent = settingsRepository.systemFlow.value
            val systemUpdated = systemCurrent.copy(homeShortcutsInitialized = true)
            settingsRepository.systemFlow.value = systemUpdated
            settingsRepository.scope.launch {
                settingsRepository.persistSystem(systemUpdated)
            }
        }
    }
}
