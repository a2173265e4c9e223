package com.k2.consolelauncher.gamepad.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.RepeatOnResume
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess
import com.k2.consolelauncher.core.model.ControlSettings
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.VibrationLevel
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.settings.KeyMapSettingItem
import com.k2.consolelauncher.core.presentation.settings.LinkItem
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsBox
import com.k2.consolelauncher.core.presentation.settings.SettingsItem
import com.k2.consolelauncher.core.presentation.settings.SettingsPageItem
import com.k2.consolelauncher.core.presentation.settings.SettingsSection
import com.k2.consolelauncher.core.presentation.settings.SettingsSlider
import com.k2.consolelauncher.core.presentation.settings.leaf
import com.k2.consolelauncher.core.presentation.settings.sliderValueWidth

@Composable
fun ControllersPage(model: ControllerSettingsViewModel) {
    val uiState = model.state.collectAsState()
    // System state is re-read on every resume. Overlay access can change while the app is in the
    // background, and the screen should reflect it on return.
    RepeatOnResume(Lifecycle.Event.ON_RESUME) { model.refreshSystemState() }
    val prompt = remember { RestrictedAccessPrompt() }
    // onOpenOverlay reads uiState.value when clicked, so the prompt receives the access state
    // current at that moment, not the one captured when this composition ran.
    controllerSettingsScreen(
        state = uiState.value,
        onInputChange = model::updateInput,
        onControlsChange = model::updateControls,
        onManageControllers = model::manageControllers,
        onTryOverlay = model::tryOverlay,
        onOpenOverlay = {
            prompt.request(uiState.value.overlayAccess, model::openOverlayAccess, model::openOverlayAppInfo)
        },
        onVibrationChange = model::setVibration,
    )
    prompt.showPrompt()
}

@Composable
fun controllerSettingsScreen(
    state: ControllerSettingsState,
    onInputChange: ((InputSettings) -> InputSettings) -> Unit,
    onControlsChange: ((ControlSettings) -> ControlSettings) -> Unit,
    onManageControllers: () -> Unit,
    onTryOverlay: () -> Unit,
    onOpenOverlay: () -> Unit,
    onVibrationChange: (VibrationLevel) -> Unit,
) {
    // This is a plain pass-through, so callers and previews can render the content with the same
    // parameter list.
    controllerSettingsContent(
        state = state,
        onInputChange = onInputChange,
        onControlsChange = onControlsChange,
        onManageControllers = onManageControllers,
        onTryOverlay = onTryOverlay,
        onOpenOverlay = onOpenOverlay,
        onVibrationChange = onVibrationChange,
    )
}

@Composable
fun controllerSettingsContent(
    state: ControllerSettingsState,
    onInputChange: ((InputSettings) -> InputSettings) -> Unit,
    onControlsChange: ((ControlSettings) -> ControlSettings) -> Unit,
    onManageControllers: () -> Unit,
    onTryOverlay: () -> Unit,
    onOpenOverlay: () -> Unit,
    onVibrationChange: (VibrationLevel) -> Unit,
) {
    SettingsSection(
        title = stringResource(R.string.settings_section_controllers),
        id = ControllersSettings.controllersSection.id,
    )
    LinkItem(
        title = stringResource(R.string.controllers_settings_pause_over_apps),
        description = stringResource(R.string.controllers_settings_pause_over_apps_summary),
        onClick = onManageControllers,
        target = Modifier.leaf(ControllersSettings.manageControllers),
    )
    // The whole pause-overlay section is left out when overlayAccess is null. The feedback and
    // button sections below always render.
    state.overlayAccess?.let { access ->
        SettingsSection(
            title = stringResource(R.string.settings_section_pause_overlay),
            id = ControllersSettings.overlaySection.id,
        )
        val connected = access == PauseOverlayAccess.Connected
        // The "not responding" path applies only when the overlay is Enabled but not Connected. A
        // Connected overlay never shows this text, even if overlayNotResponding is set.
        val needsLocalInfo = state.overlayNotResponding && access == PauseOverlayAccess.Enabled
        SettingsItem(
            title = stringResource(R.string.controllers_settings_overlay_state),
            value = stringResource(
                when {
                    // Order matters here. The not-responding message wins over the interrupted
                    // one, and both win over the plain access status.
                    needsLocalInfo -> R.string.controllers_settings_overlay_not_responding
                    state.overlayInterrupted -> R.string.controllers_settings_overlay_interrupted
                    else -> when (access) {
                        PauseOverlayAccess.Missing -> R.string.pause_menu_overlay_setup_missing
                        PauseOverlayAccess.Enabled, PauseOverlayAccess.Connected -> R.string.pause_menu_overlay_setup_enabled
                    }
                },
            ),
            summary = stringResource(
                if (needsLocalInfo) R.string.controllers_settings_open_overlay_settings_for_info
                else R.string.controllers_settings_overlay_setup_summary,
            ),
            onClick = onOpenOverlay,
            target = Modifier.leaf(ControllersSettings.overlayAccess),
        )
        // The test action is enabled only when access is Connected. In the other states the row
        // stays visible, and its text explains why it is disabled.
        LinkItem(
            title = stringResource(R.string.controllers_settings_test_overlay),
            description = stringResource(
                when {
                    // Connected is checked first, so a responsive, connected overlay always gets
                    // the ready text regardless of the other flags.
                    connected -> R.string.controllers_settings_overlay_test_summary_ready
                    needsLocalInfo -> R.string.controllers_settings_overlay_test_summary_local
                    else -> R.string.controllers_settings_overlay_test_summary_waiting
                },
            ),
            onClick = onTryOverlay,
            target = Modifier.leaf(ControllersSettings.testOverlay),
            enabled = connected,
        )
    }
    SettingsSection(
        title = stringResource(R.string.settings_section_feedback),
        id = ControllersSettings.vibrationSection.id,
    )
    // Labels follow the order of the vibration levels
    val vibrationLabels = listOf(
        stringResource(R.string.vibration_off),
        stringResource(R.string.vibration_light),
        stringResource(R.string.vibration_medium),
        stringResource(R.string.vibration_strong),
    )
    // The slider works on enum ordinals: the value is the level's ordinal, the range runs from 0
    // to the last index, and a moved position maps back through VibrationLevel.entries. With four
    // levels the range is 0f..3f, and position 2f selects entries[2]. vibrationLabels is indexed
    // the same way, so its order and length must match the enum's. Adding a level without a label
    // would throw when that level is shown.
    SettingsSlider(
        title = stringResource(R.string.vibration_intensity),
        summary = stringResource(R.string.vibration_intensity_summary),
        value = state.vibration.ordinal.toFloat(),
        valueText = vibrationLabels[state.vibration.ordinal],
        spec = ClSliderSpec(
            valueRange = 0f..VibrationLevel.entries.lastIndex.toFloat(),
            steps = 1f,
            valueIsDiscreteStep = true,
            announce = { vibrationLabels[it.toInt()] },
        ),
        valueWidth = sliderValueWidth,
        onValueChange = { onVibrationChange(VibrationLevel.entries[it.toInt()]) },
        target = Modifier.leaf(ControllersSettings.vibration),
    )
    SettingsSection(
        title = stringResource(R.string.settings_section_buttons),
        id = ControllersSettings.controlsSection.id,
    )
    // Changes are sent as transforms rather than finished objects. Only the named field is
    // replaced, and all other fields come from whatever settings the view model hands to the
    // lambda.
    SettingsBox(
        title = stringResource(R.string.swap_buttons),
        checked = state.controls.swapButtons,
        onCheckedChange = { checked -> onControlsChange { it.copy(swapButtons = checked) } },
        target = Modifier.leaf(ControllersSettings.swapButtons),
        summary = stringResource(R.string.swap_buttons_summary),
    )
    // This toggle edits InputSettings, while swapButtons edits ControlSettings. Each goes through
    // its own update callback.
    SettingsBox(
        title = stringResource(R.string.gamepad_input_backend),
        checked = state.input.gamepadBackend,
        onCheckedChange = { checked -> onInputChange { it.copy(gamepadBackend = checked) } },
        target = Modifier.leaf(ControllersSettings.inputBackend),
        summary = stringResource(R.string.gamepad_input_backend_summary),
    )
    // An empty value string means this row shows no current-value text, only its title and
    // summary. The destination id is also the row's leaf target, so navigation and focus refer to
    // the same entry.
    SettingsPageItem(
        title = stringResource(R.string.gamepad_input_settings_title),
        value = "",
        destination = ControllersSettings.buttonShortcuts.id,
        target = Modifier.leaf(ControllersSettings.buttonShortcuts),
        summary = stringResource(R.string.gamepad_input_settings_summary),
    )
}

@Composable
fun ButtonShortcutsPane(model: ControllerSettingsViewModel) {
    // Reading .value here subscribes this pane to the state flow. Any change to the input settings
    // recomposes the shortcut list.
    val settings = model.state.collectAsState().value.input
    settingsList(
        settings = settings,
        action = model::updateInput,
    )
}

@Composable
fun settingsList(
    settings: InputSettings,
    action: ((InputSettings) -> InputSettings) -> Unit,
) {
    // Each row writes back exactly one InputSettings field through action. The def, value and copy
    // field must name the same key, or a row would show one binding and change another.
    keyMapSettingRow(
        def = ControllersSettings.backKey,
        value = settings.backKey,
        summary = stringResource(R.string.battery_saver_summary),
        onChange = { value -> action { it.copy(backKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.acceptKey,
        value = settings.acceptKey,
        onChange = { value -> action { it.copy(acceptKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.menuKey,
        value = settings.menuKey,
        onChange = { value -> action { it.copy(menuKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.quickKey,
        value = settings.quickKey,
        onChange = { value -> action { it.copy(quickKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.panelKey,
        value = settings.panelKey,
        onChange = { value -> action { it.copy(panelKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.dashboardKey,
        value = settings.dashboardKey,
        onChange = { value -> action { it.copy(dashboardKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.settingsKey,
        value = settings.settingsKey,
        onChange = { value -> action { it.copy(settingsKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.searchKey,
        value = settings.searchKey,
        onChange = { value -> action { it.copy(searchKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.latestKey,
        value = settings.latestKey,
        onChange = { value -> action { it.copy(latestKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.previousKey,
        value = settings.previousKey,
        onChange = { value -> action { it.copy(previousKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.nextKey,
        value = settings.nextKey,
        onChange = { value -> action { it.copy(nextKey = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.jumpKey,
        value = settings.jumpKey,
        onChange = { value -> action { it.copy(jumpKey = value) } },
    )
}

@Composable
fun keyMapSettingRow(
    def: SettingDef,
    value: Int,
    modifier: Modifier = Modifier,
    summary: String? = null,
    onChange: (Int) -> Unit,
) {
    // The leaf modifier for the setting comes first, and the caller's modifier is chained after
    // it, so callers add to the row's target rather than replace it.
    KeyMapSettingItem(
        title = stringResource(def.title),
        value = value,
        onChange = onChange,
        modifier = Modifier.leaf(def).then(modifier),
        summary = summary,
    )
}
