/*
 * Maps each themed field to a display label by picking a string resource from the field's ordinal,
 * keeping list order.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/**
 * Reordering ThemedField constants silently shifts labels. Ordinals 4 and 10 share the skin label.
 * Ordinals 11, 13 and 14 reuse SettingsCatalog titles, and any ordinal above 14 throws.
 */
@Composable
fun themeFieldLabels(fields: List<ThemedField>): List<String> = fields.map { field ->
    stringResource(
        when (field.ordinal) {
            0 -> R.string.theme_apply_field_tile_shape
            1 -> R.string.tile_size_title
            2 -> R.string.tile_corner_shape_title
            3 -> R.string.tile_background_title
            4, 10 -> R.string.theme_apply_field_skin
            5 -> R.string.keywords_dock_theme
            6 -> R.string.theme_apply_field_colors
            7 -> R.string.theme_apply_field_centrepiece
            8 -> R.string.theme_apply_field_home
            9 -> R.string.theme_apply_field_sort
            11 -> SettingsCatalog.TopScreen.centrepieceMode.title
            12 -> R.string.theme_apply_field_top_background
            13 -> SettingsCatalog.Theme.cursorStyle.title
            14 -> SettingsCatalog.Audio.soundSet.title
            else -> throw NoWhenBranchMatchedException()
        },
    )
}
