/*
 * Helpers for settings pages: sections whose content appears only while advanced settings are
 * shown, and a switch row marked as covered by the settings search.
 */
package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.presentation.components.Switch

@Composable
fun advancedSettingsSection(
    titles: List<String>,
    keys: List<String>,
    content: @Composable ColumnScope.() -> Unit
) {
    // When the flag is off, the content is not composed at all, so its rows take no space.
    if (LocalAdvancedSettings.current.shown) {
        Column(
            modifier = Modifier,
            content = content
        )
    }
}

@Composable
fun settingsListSection(
    list: List<SettingDef>,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Each definition's title resource is resolved during composition before delegating.
    advancedSettingsSection(
        titles = list.map { stringResource(it.title) },
        keys = list.map { it.key },
        content = content
    )
}

@Composable
fun settingsRow(
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Switch receives only checked, so changing the value goes through the row's onClick.
    SettingsRow(
        title = title,
        modifier = modifier.coveredModifier(),
        onClick = onClick,
        trailing = { Switch(checked) }
    )
}
