package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.core.presentation.settings.SettingsPageContribution
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.SettingsPageSpec
import com.k2.consolelauncher.settings.domain.specs
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Settings pages built from the contributed pages together with the domain's own entries,
 * sorted by group and order.
 */
internal class SettingsPages(
    contributions: List<SettingsPageContribution> = emptyList(),
) {
    /**
     * If two contributions share a key, the later icon replaces the earlier one.
     */
    private val iconsById = LinkedHashMap<SettingsPageId, ImageVector>(contributions.size).apply {
        for (contribution in contributions) {
            put(SettingsPageId(contribution.key), contribution.icon)
        }
    }

    /**
     * The sort is stable, so pages with equal group and order keep contributions first, then
     * the built-in pages, in their given order.
     */
    val sortedPages: List<SettingsPageSpec> = (
        contributions.map { contribution ->
            SettingsPageSpec(
                pageId = SettingsPageId(contribution.key),
                group = contribution.group,
                title = contribution.title,
                subtitle = contribution.subtitle,
                order = contribution.order,
            )
        } + specs
    ).sortedWith(compareBy(SettingsPageSpec::group, SettingsPageSpec::order))

    fun pageIds(): List<SettingsPageId> = sortedPages.map { spec -> spec.pageId }

    /**
     * Contributed icons win; any other key falls back to pageIcon.
     */
    fun iconFor(key: String): ImageVector = iconsById[SettingsPageId(key)] ?: key.pageIcon()

    /** Position of the page in [sortedPages], or [Int.MAX_VALUE] when it is not listed. */
    fun pageIndex(key: String): Int =
        pageIds().indexOf(SettingsPageId(key)).takeIf { it >= 0 } ?: Int.MAX_VALUE

    /**
     * Compares page names; returns the first match, or null when none.
     */
    fun findPage(key: String): SettingsPageSpec? =
        sortedPages.find { page -> page.pageId.name == key }
}
