/*
 * Holds the meta theme screen's state as one immutable value with defaults for every field.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup

/**
 * The pending fields describe a detail awaiting confirmation: its changed fields and their count,
 * its apply groups, and which groups are checked.
 */
data class MetaThemeState(
    val packGroups: List<MetaThemePackGroup> = emptyList(),
    val isLoading: Boolean = false,
    val loadingId: String? = null,
    val pendingDetail: MetaThemePackDetail? = null,
    val pendingChangedCount: Int = 0,
    val pendingChangedFields: List<ThemedField> = emptyList(),
    val pendingGroups: List<ThemeApplyGroup> = emptyList(),
    val pendingChecked: Set<ThemeApplyGroup> = emptySet(),
    val appliedId: String? = null
)
