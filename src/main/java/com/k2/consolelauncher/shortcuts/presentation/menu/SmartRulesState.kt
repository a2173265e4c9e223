package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFacets

/**
 * State for the smart-folder rules editor: the edited folder's spec, a match count, a pinned
 * count, and the per-profile/platform facets and platform display names used by the criteria.
 */
data class SmartRulesState(
    /** Existing folder being edited, or null when creating a new one. */
    val folderId: String? = null,
    /** Folder name being edited. */
    val title: String = "",
    val builtIn: Boolean = false,
    val spec: SmartFolderSpec = SmartFolderSpec(),
    /** How many shortcuts currently match `spec`; null when unknown. */
    val matchCount: Int? = null,
    /** Manually-pinned apps in the folder. */
    val pinnedCount: Int = 0,
    /** How many apps each profile and platform has. */
    val facets: SmartFacets = SmartFacets(),
    /** Display names for the platform values. */
    val platformNames: Map<String, String> = emptyMap(),
    /** The requested folder id didn't exist. */
    val notFound: Boolean = false,
) {
    /** A platform's display name, or the platform id when it has none. */
    fun platformLabel(id: String): String = platformNames[id] ?: id
}
