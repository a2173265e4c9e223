/*
 * Builds the controller settings screen in Compose, plus a separate pane for remapping button
 * shortcuts. ControllersPage collects the view model's state and passes it down through
 * controllerSettingsScreen into controllerSettingsContent, which lays out the sections and rows.
 * Edits flow back up as lambdas that receive a transform over InputSettings or ControlsSettings,
 * so each row changes only its own field through copy. The pause overlay section is shown only
 * when the state carries an overlay access value. ButtonShortcutsPane reads the same state but
 * draws only the key-mapping rows, through settingsList and keyMapSettingRow.
 */
package com.k2.consolelauncher.gamepad.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.OnLifecycleEvent
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess
import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.VibrationLevel
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsDialogRow
import com.k2.consolelauncher.core.presentation.settings.SettingsKeyMapRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSliderRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget

@Composable
fun ControllersPage(model: ControllerSettingsViewModel) {
    // collectAsState recomposes the page on each state emission. The State holder itself, not a
    // snapshot of its value, is also handed to PauseOverlayAccessAction below.
    val uiState = model.state.collectAsState()
    // Calls refreshSystemState every time the lifecycle reaches ON_RESUME, including each return
    // to this screen from another app.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { model.refreshSystemState() }
    // remember keeps one prompt instance across recompositions, so the action passed as
    // onOpenOverlay and the Dialog call below work on the same object.
    val prompt = remember { RestrictedAccessPrompt() }
    controllerSettingsScreen(
        state = uiState.value,
        onInputChange = model::updateInput,
        onControlsChange = model::updateControls,
        onManageControllers = model::manageControllers,
        onTryOverlay = model::tryOverlay,
        onOpenOverlay = PauseOverlayAccessAction(model, prompt, uiState),
        onVibrationChange = model::setVibration,
    )
    // Composed after the screen content, on every recomposition of the page.
    prompt.Dialog()
}

/**
 * Takes only state and callbacks and forwards each of them unchanged to controllerSettingsContent,
 * so it can be composed without a view model.
 */
@Composable
fun controllerSettingsScreen(
    state: ControllerSettingsState,
    onInputChange: ((InputSettings) -> InputSettings) -> Unit,
    onControlsChange: ((ControlsSettings) -> ControlsSettings) -> Unit,
    onManageControllers: () -> Unit,
    onTryOverlay: () -> Unit,
    onOpenOverlay: () -> Unit,
    onVibrationChange: (VibrationLevel) -> Unit,
) {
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
    onControlsChange: ((ControlsSettings) -> ControlsSettings) -> Unit,
    onManageControllers: () -> Unit,
    onTryOverlay: () -> Unit,
    onOpenOverlay: () -> Unit,
    onVibrationChange: (VibrationLevel) -> Unit,
) {
    SettingsSectionHeader(
        title = stringResource(R.string.settings_section_controllers),
        key = ControllersSettings.connectedControllersSection.key,
    )
    SettingsButtonRow(
        title = stringResource(R.string.setting_controls_manage_controllers),
        description = stringResource(R.string.setting_controls_manage_controllers_description),
        onClick = onManageControllers,
        modifier = Modifier.searchTarget(ControllersSettings.manageControllersSetting),
    )
    // When overlayAccess is null, the whole pause overlay section is skipped: its header, the
    // state row and the test button.
    state.overlayAccess?.let { access ->
        SettingsSectionHeader(
            title = stringResource(R.string.settings_section_pause_overlay),
            key = ControllersSettings.quickMenuSection.key,
        )
        val connected = access == PauseOverlayAccess.Connected
        // True only when access is Enabled and the overlay is flagged as not responding; a
        // Connected overlay never takes this path.
        val needsLocalInfo = state.overlayNotResponding && access == PauseOverlayAccess.Enabled
        SettingsDialogRow(
            title = stringResource(R.string.controllers_settings_overlay_state),
            value = stringResource(
                when {
                    // Checks run in order: not responding wins over interrupted, and interrupted
                    // wins over the access level. For example, Connected with overlayInterrupted
                    // set shows the interrupted text, while Enabled with both flags set shows the
                    // not-responding text.
                    needsLocalInfo -> R.string.controllers_settings_overlay_not_responding
                    state.overlayInterrupted -> R.string.controllers_settings_overlay_interrupted
                    else -> when (access) {
                        PauseOverlayAccess.NotGranted -> R.string.pause_menu_overlay_setup_missing
                        PauseOverlayAccess.Enabled, PauseOverlayAccess.Connected -> R.string.pause_menu_overlay_setup_enabled
                    }
                },
            ),
            description = stringResource(
                if (needsLocalInfo) R.string.controllers_settings_open_overlay_settings_for_info
                else R.string.controllers_settings_overlay_setup_summary,
            ),
            onClick = onOpenOverlay,
            modifier = Modifier.searchTarget(ControllersSettings.pauseOverAppsSetting),
        )
        // The test button is enabled only when access is Connected. Its description checks
        // connected before needsLocalInfo, which matches the order in the state row above.
        SettingsButtonRow(
            title = stringResource(R.string.controllers_settings_test_overlay),
            description = stringResource(
                when {
                    connected -> R.string.controllers_settings_overlay_test_summary_ready
                    needsLocalInfo -> R.string.controllers_settings_overlay_test_summary_local
                    else -> R.string.controllers_settings_overlay_test_summary_waiting
                },
            ),
            onClick = onTryOverlay,
            modifier = Modifier.searchTarget(ControllersSettings.tryOverlaySetting),
            enabled = connected,
        )
    }
    SettingsSectionHeader(
        title = stringResource(R.string.settings_section_feedback),
        key = ControllersSettings.feedbackSection.key,
    )
    // Labels follow the order of the vibration levels
    val vibrationLabels = listOf(
        stringResource(R.string.vibration_off),
        stringResource(R.string.vibration_light),
        stringResource(R.string.vibration_medium),
        stringResource(R.string.vibration_strong),
    )
    // The slider works on the ordinal of VibrationLevel. With range 0 to lastIndex and step 1 with
    // snapping, a drag that ends at 2f becomes index 2, which picks both vibrationLabels[2] and
    // VibrationLevel.entries[2]. vibrationLabels has four items, so every ordinal must be below 4
    // or the label lookup throws.
    SettingsSliderRow(
        title = stringResource(R.string.vibration_intensity),
        description = stringResource(R.string.vibration_intensity_summary),
        value = state.vibration.ordinal.toFloat(),
        valueText = vibrationLabels[state.vibration.ordinal],
        spec = ClSliderSpec(
            range = 0f..VibrationLevel.entries.lastIndex.toFloat(),
            step = 1f,
            snapToStep = true,
            valueLabel = { vibrationLabels[it.toInt()] },
        ),
        onValueChange = { onVibrationChange(VibrationLevel.entries[it.toInt()]) },
        modifier = Modifier.searchTarget(ControllersSettings.vibrationSetting),
    )
    SettingsSectionHeader(
        title = stringResource(R.string.settings_section_buttons),
        key = ControllersSettings.lookAndFeelSection.key,
    )
    // Sends a transform instead of a finished InputSettings. Only swapABXY is copied in, and every
    // other field comes from whatever settings object the receiver applies the lambda to.
    SettingsSwitchRow(
        title = stringResource(R.string.swap_buttons),
        checked = state.input.swapABXY,
        onCheckedChange = { checked -> onInputChange { it.copy(swapABXY = checked) } },
        modifier = Modifier.searchTarget(ControllersSettings.swapButtonsSetting),
        description = stringResource(R.string.swap_buttons_summary),
    )
    // This toggle edits ControlsSettings, while swapButtons edits InputSettings. Each goes through
    // its own update callback.
    SettingsSwitchRow(
        title = stringResource(R.string.setting_controls_shape_prompts),
        checked = state.controls.useShapeButtonPrompts,
        onCheckedChange = { checked -> onControlsChange { it.copy(useShapeButtonPrompts = checked) } },
        modifier = Modifier.searchTarget(ControllersSettings.shapePromptsSetting),
        description = stringResource(R.string.setting_controls_shape_prompts_description),
    )
    // Uses the buttonShortcutsSetting key as the navigation destination, the same definition this
    // row registers for search.
    SettingsPageRow(
        title = stringResource(R.string.gamepad_input_settings_title),
        value = "",
        destination = ControllersSettings.buttonShortcutsSetting.key,
        modifier = Modifier.searchTarget(ControllersSettings.buttonShortcutsSetting),
        description = stringResource(R.string.gamepad_input_settings_summary),
    )
}

/**
 * Shows the same key mappings as the page row above, taking only the input part of the view model
 * state. It recomposes whenever that state emits.
 */
@Composable
fun ButtonShortcutsPane(model: ControllerSettingsViewModel) {
    val settings = model.state.collectAsState().value.input
    // updateInput is passed as the action, so every row in the list writes through the same
    // transform-based update used by the swap-buttons switch.
    settingsList(
        settings = settings,
        action = model::updateInput,
    )
}

/**
 * Draws one row for each of twelve shortcut actions, in a fixed order. Each row pairs a SettingDef
 * with exactly one keyCode field of InputSettings, and its onChange copies only that field.
 */
@Composable
fun settingsList(
    settings: InputSettings,
    action: ((InputSettings) -> InputSettings) -> Unit,
) {
    // The pattern repeats below: the def supplies the title and search target, value is the stored
    // key code, and the lambda writes the chosen code back to the matching field.
    keyMapSettingRow(
        def = ControllersSettings.pauseMenuAction,
        value = settings.keyCodeOpenPauseMenu,
        onChange = { value -> action { it.copy(keyCodeOpenPauseMenu = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.appDrawerAction,
        value = settings.keyCodeOpenAppDrawer,
        onChange = { value -> action { it.copy(keyCodeOpenAppDrawer = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.notificationsAction,
        value = settings.keyCodeOpenNotifications,
        onChange = { value -> action { it.copy(keyCodeOpenNotifications = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.launchAction,
        value = settings.keyCodeLaunchApp,
        onChange = { value -> action { it.copy(keyCodeLaunchApp = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.filterAction,
        value = settings.keyCodeOpenFilter,
        onChange = { value -> action { it.copy(keyCodeOpenFilter = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.appInfoAction,
        value = settings.keyCodeOpenAppInfo,
        onChange = { value -> action { it.copy(keyCodeOpenAppInfo = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.randomGameAction,
        value = settings.keyCodeOpenGameRandomizer,
        onChange = { value -> action { it.copy(keyCodeOpenGameRandomizer = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.gamepadMenuAction,
        value = settings.keyCodeOpenControllerMenu,
        onChange = { value -> action { it.copy(keyCodeOpenControllerMenu = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.swapScreensAction,
        value = settings.keyCodeSwapScreens,
        onChange = { value -> action { it.copy(keyCodeSwapScreens = value) } },
    )
    // The move-left and move-right rows write two separate fields. Nothing here stops both from
    // being given the same key code.
    keyMapSettingRow(
        def = ControllersSettings.moveLeftAction,
        value = settings.keyCodeMoveAppLeft,
        onChange = { value -> action { it.copy(keyCodeMoveAppLeft = value) } },
    )
    keyMapSettingRow(
        def = ControllersSettings.moveRightAction,
        value = settings.keyCodeMoveAppRight,
        onChange = { value -> action { it.copy(keyCodeMoveAppRight = value) } },
    )
    // Last row; a new shortcut needs its own row here with a matching copy call, or it cannot be
    // remapped from this pane.
    keyMapSettingRow(
        def = ControllersSettings.removeAction,
        value = settings.keyCodeRemoveFromHome,
        onChange = { value -> action { it.copy(keyCodeRemoveFromHome = value) } },
    )
}

/**
 * Resolves the title from def.title as a string resource and forwards the selected key code to
 * onChange as an Int. summary defaults to null, and every call in settingsList leaves it unset.
 */
@Composable
fun keyMapSettingRow(
    def: SettingDef,
    value: Int,
    modifier: Modifier = Modifier,
    summary: String? = null,
    onChange: (Int) -> Unit,
) {
    // searchTarget(def) is applied first and the caller's modifier is chained after it with then,
    // so the row stays registered for search whatever modifier is passed.
    SettingsKeyMapRow(
        title = stringResource(def.title),
        keyCode = value,
        onKeySelected = onChange,
        modifier = Modifier.searchTarget(def).then(modifier),
        description = summary,
    )
}
