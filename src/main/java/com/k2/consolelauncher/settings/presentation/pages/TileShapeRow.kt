/*
 * Builds the home-screen shortcut shape picker: four fixed ShortcutViewType values become Choice
 * entries labelled by shapeLabel, then go with the setting's title, search modifier and optional
 * description to SettingsChoiceRow, which reports the picked value through onChange.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.searchTarget

/** Home-screen shortcut view type picker — a four-way shape selector
 *  (Tile / AppDrawer / Poster / Banner), with the setting's description
 *  when it has one. */
@Composable
fun TileShapeRow(def: SettingDef, type: ShortcutViewType, onChange: (ShortcutViewType) -> Unit) {
    // The order of this list is the order the options are shown in, and ShortcutViewType values
    // outside it are not offered here.
    val choices = listOf(
        ShortcutViewType.Tile,
        ShortcutViewType.AppDrawer,
        ShortcutViewType.Poster,
        ShortcutViewType.Banner,
    ).map { Choice(it, it.shapeLabel()) }
    SettingsChoiceRow(
        stringResource(def.title),
        choices,
        type,
        onChange,
        Modifier.searchTarget(def),
        def.description?.let { stringResource(it) },
    )
}

@Composable
fun ShortcutViewType.shapeLabel(): String = when (this) {
    ShortcutViewType.AppDrawer -> stringResource(R.string.tile_shape_app_drawer)
    ShortcutViewType.Tile -> stringResource(R.string.tile_shape_tile)
    ShortcutViewType.Poster -> stringResource(R.string.tile_shape_poster)
    ShortcutViewType.Banner -> stringResource(R.string.tile_shape_banner)
    else -> name
}
