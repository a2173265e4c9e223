package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.settings.domain.SettingsCatalog

@Composable
fun themeFieldLabels(fields: List<ThemedField>): List<String> = fields.map { field ->
    stringResource(
        when (field.ordinal) {
            // Keyed on enum ordinal, so reordering or inserting ThemedField entries changes which
            // label each field shows.
            0 -> 2131888380
            1 -> 2131886233
            2 -> 2131886225
            3 -> 2131886231
            // Ordinals 4 and 10 share one label.
            4, 10 -> 2131889123
            5 -> 2131889146
            6 -> 2131889120
            7 -> 2131889121
            8 -> 2131888508
            9 -> 2131888813
            // Some fields take their titles from the settings catalog so the label matches the
            // settings screen.
            11 -> SettingsCatalog.TopScreen.centrepieceMode.title
            12 -> 2131889122
            13 -> SettingsCatalog.Theme.cursorStyle.title
            14 -> SettingsCatalog.Audio.soundSet.title
            else -> throw NoWhenBranchMatchedException()
        },
    )
}
