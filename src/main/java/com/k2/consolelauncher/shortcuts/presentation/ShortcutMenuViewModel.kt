/*
 * Builds the state for one shortcut's context menu. observeShortcut collects the repository's flow
 * for a key in a single job and replaces any earlier one. updateState turns each emitted
 * ShortcutData into a sorted tab list, a subtitle and an accent. A null emission only updates the
 * notFound flag, and it does so according to whether the repository reports any runtime entities.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.resolveAchievementSource
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutAchievementsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformAchievementsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlayerInstallTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsTab
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTab
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ShortcutMenuViewModel(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
) : ViewModel() {
    /**
     * Compose observable state: readers recompose whenever a new ShortcutMenuState is assigned
     * here.
     */
    val state = mutableStateOf(ShortcutMenuState())

    /**
     * Holds the active collection so that observing a new key can stop updates from the previous
     * one.
     */
    private var loadJob: Job? = null
    private var pendingKey: String? = null

    fun observeShortcut(key: String) {
        pendingKey = key
        // Cancelling before launching keeps an older key's flow from overwriting state that
        // belongs to the new key.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch {
            indexRepository.shortcutData(key)
                .collect { data ->
                    if (data != null) {
                        updateState(data)
                    } else {
                        // With zero runtime entities notFound is set to false, so a missing key is
                        // only flagged when the index holds entities.
                        val appsRoot = indexRepository.runtimeEntityCount() > 0
                        state.value = state.value.copy(notFound = appsRoot)
                    }
                }
        }
    }

    private suspend fun updateState(data: ShortcutData) {
        // Smart folders are recognised by their id prefix.
        val isInSmartFolder = data.entity.id.startsWith("smart-")
        // True only for a folder or platform whose id lacks the "smart-" prefix and that contains
        // at least one RetroEntity; this decides whether the platform achievements tab appears.
        val hasRetogameChildren = if ((data.entity is FolderEntity || data.entity is PlatformEntity) && !isInSmartFolder) {
            when (val entity = data.entity) {
                is PlatformEntity -> {
                    indexRepository.runtimeRetroCountByPlatform(entity.id) > 0
                }
                is FolderEntity -> {
                    // Metadata that is missing or not FolderMetadata gives an empty id set, which
                    // yields false without querying any child entities.
                    val folder = indexRepository.getMetadata(entity.id) as? FolderMetadata
                    val ids = folder?.childIds?.toSet() ?: emptySet()
                    ids.isNotEmpty() && indexRepository.entitiesByIds(ids)
                        .any { childEntity -> childEntity is RetroEntity }
                }
                else -> {
                    false
                }
            }
        } else {
            false
        }
        // Insertion order here does not matter, because the finished list is sorted by menuTab.
        val navigationTabs = buildList {
            if (isInSmartFolder) {
                // Only entries whose id starts with "smart-" get the smart rules tab.
                add(ShortcutSmartRulesTab(ShortcutId.of(data.entity.id)))
            }
            add(ShortcutEditTab(ShortcutId.of(data.entity.id)))
            add(ShortcutGameInfoTab(ShortcutId.of(data.entity.id)))

            when (data.entity) {
                is RetroEntity -> {
                    add(ShortcutAchievementsTab(ShortcutId.of(data.entity.id)))
                    add(ShortcutRetroSettingsTab(ShortcutId.of(data.entity.id)))
                }
                
                else -> if (hasRetogameChildren) {
                    // A non-retro entry gets this tab only when the check above found retro
                    // children.
                    add(ShortcutPlatformAchievementsTab(ShortcutId.of(data.entity.id)))
                }
            }

            when (data.entity) {
                is PlatformEntity -> {
                    add(ShortcutPlatformSettingsTab(ShortcutId.of(data.entity.id)))
                    // Unlike the other tabs, this one takes the raw id string rather than a
                    // ShortcutId.
                    add(ShortcutPlayerInstallTab(data.entity.id))
                }
                else -> {
                    
                }
            }

        }.sortedBy { it.menuTab }

        val achievementSubtitle = when (data.entity) {
            is RetroEntity -> {
                // Suspends until the platform's flow emits once and uses only that value; null
                // platform data or runtime info leaves the subtitle null.
                val platformData = indexRepository.shortcutData(data.entity.platformId).first()
                platformData?.runtimeInfo?.displayTitle
            }
            else -> {
                null
            }
        }

        val achievementAccent = when (data.entity) {
            is RetroEntity -> {
                // The accent is set only for retro entries whose resolved source is Steam; any
                // other source leaves it null.
                if (resolveAchievementSource(data.entity) == AchievementSource.Steam) {
                    AchievementSource.Steam
                } else {
                    null
                }
            }
            else -> null
        }

        // Writes a fresh state rather than a copy, which also clears a notFound flag left by an
        // earlier null emission.
        state.value = ShortcutMenuState(
            model = data,
            tabs = navigationTabs,
            notFound = false,
            subtitle = achievementSubtitle,
            source = achievementAccent,
        )
    }
}
