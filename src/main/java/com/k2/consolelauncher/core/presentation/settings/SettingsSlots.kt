/*
 * Defines a shared packs section, keyed consoleThemes.packs, that settings rows can target.
 */
package com.k2.consolelauncher.core.presentation.settings

import com.k2.consolelauncher.R

object SettingsSlots {
    val packsSection = SettingsSectionDef(
        key = "consoleThemes.packs",
        title = R.string.section_packs,
    )
}
