package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingDef

/**
 * le 4 righe delle preferenze delle tile: forma, dimensione, arrotondatura, sfondo - in
 * quest'ordine (shape->size->corner->bg). [all] le raccoglie in una lista.
 */
class ScreenTileRows(
    val shape: SettingDef,
    val size: SettingDef,
    val corner: SettingDef,
    val background: SettingDef,
) {
    /**
     * Built once at construction, in the order shape, size, corner, background.
     */
    val all = listOf(shape, size, corner, background)
}
