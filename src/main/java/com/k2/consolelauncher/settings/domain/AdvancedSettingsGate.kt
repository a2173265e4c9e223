/*
 * Filters the settings index once, at construction, to top-level settings allowed by the
 * availability tags, then derives which sections hold only advanced settings;
 * buildAdvancedSettings counts one page's advanced settings from the same filtered list.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.AdvancedSettings
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef

class AdvancedSettingsGate(index: SettingsIndex, availability: Set<SettingAvailability> = emptySet()) {

    private val availability: Set<SettingAvailability> = availability

    /**
     * Nested settings are dropped; untagged ones always stay, and tagged ones stay only when their
     * tag is in availability.
     */
    private val visibleSettings: List<SettingDef> = index.settings.filter { def ->
        if (def.nestedIn != null) return@filter false
        val tag = def.availability ?: return@filter true
        tag in availability
    }

    /**
     * Settings without a section are filtered out first, so the !! on section cannot throw.
     */
    val enabledPageIds: Set<String> = visibleSettings
        .filter { it.section != null }
        .groupBy { it.section!!.key }
        .filterValues { pageSettings ->
            pageSettings.all { it.advanced }
        }
        .keys

    fun buildAdvancedSettings(
        pageKey: String,
        showAdvanced: Boolean,
        totalCount: Int,
        onToggleShowAdvanced: () -> Unit,
    ): AdvancedSettings {
        // Settings without a page never count.
        val advancedCount = visibleSettings.count { def ->
            val pageId = def.page ?: return@count false
            pageId == pageKey && def.advanced
        }
        return AdvancedSettings(
            shown = showAdvanced,
            hiddenCount = advancedCount,
            hiddenSections = enabledPageIds,
            onRequestShow = onToggleShowAdvanced,
            focusFooter = totalCount,
        )
    }
}
