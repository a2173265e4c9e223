package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingDef

/**
 * Lookup over the built settings catalogue. [pathTo] walks parent links to produce a breadcrumb.
 */
class SettingsIndex(all: List<SettingDef>) {
    val settings: List<SettingDef> = all

    /**
     * A null key gives null, and if keys repeat, the first match wins.
     */
    fun findSetting(key: String?): SettingDef? = if (key == null) null else settings.firstOrNull { it.key == key }

    /** Ancestor chain for a setting, root first. */
    fun pathTo(def: SettingDef): List<String> {
        val ids = ArrayDeque<String>()
        var cur = findSetting(def.nestedIn)
        // The contains check ends the walk if nestedIn links form a loop. The setting itself is
        // never included in the path.
        while (cur != null && !ids.contains(cur.key)) {
            ids.addFirst(cur.key)
            cur = findSetting(cur.nestedIn)
        }
        return ids.toList()
    }
}
