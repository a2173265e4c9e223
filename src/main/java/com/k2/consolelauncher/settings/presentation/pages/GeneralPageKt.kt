/*
 * Renders the General settings page. GeneralPage gets a state and actions pair from
 * rememberGeneralMenuWiring and passes both to GeneralPageContent, which only reads that state and
 * sends each user input back through the matching action. Rows appear in a fixed order: the
 * default-launcher switch, a screen section with orientation, a troubleshooting section with the
 * advanced-settings switch and two restart buttons, and, in debug state only, a developer section.
 * Each row is tagged through searchTarget with its entry from SettingsCatalog.General, and each
 * section header is keyed by its catalog entry's key.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.OrientationSetting
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState
import com.k2.consolelauncher.settings.presentation.general.rememberGeneralMenuWiring

@Composable
fun GeneralPage() {
    // The wiring supplies both halves together. GeneralPageContent takes them as plain parameters,
    // so it can be called with any state and actions without this wiring.
    val menu = rememberGeneralMenuWiring()
    val state = menu.state
    val actions = menu.actions
    val profile = DisplayProfile
    GeneralPageContent(state = state, actions = actions)
}

@Composable
fun GeneralPageContent(state: GeneralMenuState, actions: GeneralMenuActions) {
    val selected = state.isDefaultLauncher
    
    // The switch shows state.isDefaultLauncher and ignores the Boolean it reports, so every tap
    // calls onSetDefaultLauncher and the switch only flips once that state changes.
    // remember(actions) reuses the same lambda until a different actions instance arrives.
    SettingsSwitchRow(
        title = stringResource(R.string.general_default_launcher_label),
        checked = selected,
        onCheckedChange = remember(actions) { { _: Boolean -> actions.onSetDefaultLauncher() } },
        modifier = Modifier.searchTarget(SettingsCatalog.General.setDefaultLauncher),
        description = stringResource(R.string.general_default_launcher_sub),
    )

    SettingsSectionHeader(title = stringResource(R.string.advanced_section_screen), key = SettingsCatalog.General.screenSection.key)

    // Options follow the enum's declaration order and carry its ordinal as their value. The when
    // below has no else branch, so adding an enum entry will not compile until that entry gets a
    // label here.
    val entries = OrientationSetting.entries
    val options = ArrayList<Choice<Int>>(entries.size)
    for (orientationSetting in entries) {
        options.add(
            Choice(
                value = orientationSetting.ordinal,
                label = when (orientationSetting) {
                    OrientationSetting.Auto -> stringResource(R.string.general_orientation_auto)
                    OrientationSetting.SENSOR_LANDSCAPE -> stringResource(R.string.general_orientation_sensor_landscape)
                    OrientationSetting.LANDSCAPE -> stringResource(R.string.general_orientation_landscape)
                    OrientationSetting.SENSOR_PORTRAIT -> stringResource(R.string.general_orientation_sensor_portrait)
                    OrientationSetting.PORTRAIT -> stringResource(R.string.general_orientation_portrait)
                },
            ),
        )
    }
    // The selection is matched by ordinal, so reordering OrientationSetting changes which option a
    // given orientationOrdinal selects. For example, an ordinal of 0 always picks whichever entry
    // is declared first.
    val selectedOrientationOrdinal = state.orientationOrdinal
    SettingsChoiceRow(
        title = stringResource(R.string.general_orientation),
        choices = options,
        selected = selectedOrientationOrdinal,
        onSelect = actions.onOrientationChange,
        modifier = Modifier.searchTarget(SettingsCatalog.General.orientation),
        description = stringResource(R.string.general_orientation_sub),
    )

    SettingsSectionHeader(title = stringResource(R.string.advanced_section_troubleshooting), key = SettingsCatalog.General.troubleshootSection.key)

    SettingsSwitchRow(
        title = stringResource(R.string.general_show_advanced_settings),
        checked = state.showAdvancedSettings,
        onCheckedChange = actions.onShowAdvancedChange,
        modifier = Modifier.searchTarget(SettingsCatalog.General.showAdvanced),
        description = stringResource(R.string.general_show_advanced_settings_sub),
    )

    // Only catalog entries flagged advanced are passed to settingsListSection, which takes the two
    // restart buttons as its content.
    val advancedItems = SettingsCatalog.General.generalItems.filter { it.advanced }
    settingsListSection(advancedItems, Modifier) {
        SettingsButtonRow(
            title = stringResource(R.string.restart_title),
            onClick = actions.onRestart,
            modifier = Modifier.searchTarget(SettingsCatalog.General.restart),
            description = stringResource(R.string.restart_desc),
        )
        SettingsButtonRow(
            title = stringResource(R.string.restart_onboarding_title),
            onClick = actions.onResetOnboarding,
            modifier = Modifier.searchTarget(SettingsCatalog.General.restartOnboarding),
            description = stringResource(R.string.restart_onboarding_desc),
        )
    }

    // The developer header and its pro-version switch are composed only while state.isDebug is
    // true. Otherwise neither appears on the page.
    if (state.isDebug) {
        SettingsSectionHeader(title = stringResource(R.string.advanced_section_developer), key = SettingsCatalog.General.developerSection.key)
        SettingsSwitchRow(
            title = stringResource(R.string.general_pro_version_label),
            checked = state.isPaid,
            onCheckedChange = actions.onProVersionChange,
            modifier = Modifier.searchTarget(SettingsCatalog.General.proVersion),
            description = stringResource(R.string.general_pro_version_sub),
        )
    }
}
