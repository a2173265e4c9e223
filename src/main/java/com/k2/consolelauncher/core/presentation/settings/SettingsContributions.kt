package com.k2.consolelauncher.core.presentation.settings

import com.k2.consolelauncher.core.domain.ReleaseFeatures

/**
 * Settings contributed to the Settings screen:
 *  - [pages]: self-contained pages.
 *  - [rows]: rows injected into a slot of an existing page.
 * Both can be filtered by [ReleaseFeatures] via [filterByFeatures].
 */
class SettingsContributions(
    val pages: List<SettingsPageContribution> = emptyList(),
    val rows: List<SettingsRowsContribution> = emptyList(),
) {

    /** Flattened list of all settings definitions, row contributions first, then pages. */
    fun allItems(): List<SettingDef> =
        rows.flatMap { it.settings } + pages.flatMap { it.settings }

    /** Returns a new [SettingsContributions] containing only items visible under [features]. */
    fun filterByFeatures(features: ReleaseFeatures): SettingsContributions = SettingsContributions(
        pages = pages.filter { it.visibleIn(features) },
        rows = rows.filter { it.visibleIn(features) },
    )

    /**
     * EMPTY is the default of contributionsLocal, so a screen without a provider still renders
     * with no extra pages or rows.
     */
    companion object {
        val EMPTY = SettingsContributions()
    }
}
