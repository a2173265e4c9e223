/*
 * Publishes the menu state for one shortcut: its data and the ordered tabs to show.
 * observeShortcut collects the repository's flow for an id. Each emission either rebuilds the tabs
 * through updateState or, when the shortcut is missing, writes a state with no data and no tabs.
 * updateState queries the repository, picks tabs by entity type and sorts them. Collection runs in
 * screenModelScope, so it stops when the screen model is disposed.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutAchievementsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlayerInstallTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ShortcutMenuScreenModel(
    private val context: Context,
    appState: AppState,
    private val indexRepository: ShortcutIndexRepository,
) : ScreenModel {
    private var shortcutId: String? = null
    /**
     * Holds the running collector so that a later observeShortcut call can cancel it.
     */
    private var observeJob: Job? = null
    val state = mutableStateOf(ShortcutMenuState())

    fun observeShortcut(shortcutId: String) {
        // Calling this again cancels the previous collector first, so only one writes to
        // state.
        observeJob?.cancel()
        observeJob = screenModelScope.launch {
            indexRepository.observe(shortcutId).collect { shortcutData ->
                if (shortcutData != null) {
                    updateState(shortcutData)
                } else {
                    // With no shortcut, the third state argument is true only if the index still
                    // holds at least one shortcut; countAll() of 0 gives false.
                    val slots = indexRepository.countAll() > 0
                    state.value = ShortcutMenuState(
                        null,
                        listOf(),
                        slots
                    )
                }
            }
        }
    }

    private suspend fun updateState(shortcutData: ShortcutData) {
        val entity = shortcutData.entity
        // This is computed for every entity but only affects non-retro ones, because the
        // RetroEntity branch below takes precedence.
        val hasPlatformAchievements = when (entity) {
            is PlatformEntity -> indexRepository.countPlatformShortcuts(entity.platformId) > 0
            is FolderEntity -> {
                // A folder qualifies when any of its shortcuts is a retro entry
                val metadata = indexRepository.getMetadata(entity.id()) as? FolderMetadata
                // Missing metadata, or metadata that is not FolderMetadata, yields an empty set,
                // and the isNotEmpty check then skips the entity lookup.
                val ids = metadata?.shortcutIds?.toSet() ?: emptySet()
                ids.isNotEmpty() && indexRepository.getEntities(ids).any { it is RetroEntity }
            }
            else -> false
        }

        val shortcutId = entity.id()
        val tabs = mutableListOf<ShortcutTab>()
        tabs.add(ShortcutEditTab(shortcutId))
        tabs.add(ShortcutGameInfoTab(shortcutId))
        // Retro entities get their own achievements tab and never the platform one. For example, a
        // PlatformEntity whose platform has 3 shortcuts gets Edit, GameInfo, PlatformAchievements,
        // PlatformSettings and PlayerInstall.
        if (entity is RetroEntity) {
            tabs.add(ShortcutAchievementsTab(shortcutId))
            tabs.add(ShortcutRetroSettingsTab(shortcutId))
        } else if (hasPlatformAchievements) {
            tabs.add(ShortcutPlatformAchievementsTab(shortcutId))
        }
        if (entity is PlatformEntity) {
            tabs.add(ShortcutPlatformSettingsTab(shortcutId))
            tabs.add(ShortcutPlayerInstallTab(shortcutId))
        }

        // The order of the add calls does not matter. sortedBy is stable, so tabs with an equal
        // sortOrder keep their insertion order.
        val sortedTabs = tabs.sortedBy { it.sortOrder }
        // The third argument is always false when shortcut data exists.
        state.value = ShortcutMenuState(
            shortcutData,
            sortedTabs,
            false
        )
    }

}
