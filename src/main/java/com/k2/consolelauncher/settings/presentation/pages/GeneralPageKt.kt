package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.advancedRow
import com.k2.consolelauncher.core.presentation.settings.choiceRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.core.presentation.settings.toggleRow
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState
import com.k2.consolelauncher.settings.presentation.general.rememberGeneralMenuWiring

import unnamed.MenuActionLambda
import unnamed.ScreenContentLambda6

@Composable
fun GeneralPage() {
    val menu = rememberGeneralMenuWiring()
    val state = menu.state
    val actions = menu.actions
    // The profile value is read but not passed on to the content.
    val profile = DisplayProfile
    GeneralPageContent(state = state, actions = actions)
}

@Composable
fun GeneralPageContent(state: GeneralMenuState, actions: GeneralMenuActions) {
    val selected = state.isDefaultLauncher
    
    toggleRow(
        title = stringResource(R.string.general_default_launcher_label),
        checked = selected,
        onCheckedChange = remember(actions) { MenuActionLambda(actions, 23) },
        searchTarget = Modifier.searchTarget(SettingsCatalog.General.setDefaultLauncher),
        sub = stringResource(R.string.general_default_launcher_sub),
    )

    advancedRow(rName = stringResource(R.string.advanced_section_screen), section = SettingsCatalog.General.screenSection.key)

    // Each option's key is the enum ordinal, so reordering OrientationSetting entries changes
    // which stored value maps to which label.
    val entries = OrientationSetting.entries
    val options = ArrayList<Choice>(entries.size)
    for (orientationSetting in entries) {
        options.add(
            Choice(
                key = orientationSetting.ordinal,
                label = when (orientationSetting) {
                    OrientationSetting.AUTO -> stringResource(R.string.general_orientation_auto)
                    OrientationSetting.SENSOR_LANDSCAPE -> stringResource(R.string.general_orientation_sensor_landscape)
                    OrientationSetting.LANDSCAPE -> stringResource(R.string.general_orientation_landscape)
                    OrientationSetting.SENSOR_PORTRAIT -> stringResource(R.string.general_orientation_sensor_portrait)
                    OrientationSetting.PORTRAIT -> stringResource(R.string.general_orientation_portrait)
                },
            ),
        )
    }
    // The stored orientation is compared against option keys by ordinal, which is why it must use
    // the same numbering as the enum.
    val selectedOrientationOrdinal = state.orientationOrdinal
    choiceRow(
        title = stringResource(R.string.general_orientation),
        options = options,
        selected = selectedOrientationOrdinal,
        onSelect = actions.onOrientationChange,
        searchTarget = Modifier.searchTarget(SettingsCatalog.General.orientation),
        sub = stringResource(R.string.general_orientation_sub),
    )

    advancedRow(rName = stringResource(R.string.advanced_section_troubleshooting), section = SettingsCatalog.General.troubleshootSection.key)

    toggleRow(
        title = stringResource(R.string.general_show_advanced_settings),
        checked = state.showAdvancedSettings,
        onCheckedChange = actions.onShowAdvancedSettingsChange,
        searchTarget = Modifier.searchTarget(SettingsCatalog.General.showAdvanced),
        sub = stringResource(R.string.general_show_advanced_settings_sub),
    )

    // Only catalog items flagged advanced are listed in this section; the rest of the General
    // items are placed by the rows above.
    val advancedItems = SettingsCatalog.General.generalItems.filter { it.advanced }
    settingsListSection(advancedItems, null, ScreenContentLambda6(actions, 15))

    // The developer section and its pro-version toggle appear only when the state reports a debug
    // build.
    if (state.isDebug) {
        advancedRow(rName = stringResource(R.string.advanced_section_developer), section = SettingsCatalog.General.developerSection.key)
        toggleRow(
            title = stringResource(R.string.general_pro_version_label),
            checked = state.isPaid,
            onCheckedChange = actions.onPaidChange,
            searchTarget = Modifier.searchTarget(SettingsCatalog.General.proVersion),
            sub = stringResource(R.string.general_pro_version_sub),
        )
    }
}
