/*
 * Declares the Controllers settings page: its sections, the settings inside them, twelve
 * quick-action entries nested under the button shortcuts setting, and the page contribution that
 * registers them. Every entry is built by one of two private helpers that fix the page to
 * "Controllers", the same key the contribution uses. allSettings gathers all entries for that
 * contribution, and only the button shortcuts setting gets a pane of its own, built with a Koin
 * view model like the page content. Object properties initialize top to bottom, so each section
 * must come before the settings that use it, and buttonShortcutsSetting before the actions that
 * read its key.
 */
package com.k2.consolelauncher.gamepad.settings

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup
import com.k2.consolelauncher.core.presentation.settings.SettingsPageContribution
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import org.koin.androidx.compose.koinViewModel

/**
 * Controller settings and shortcut actions of the Controls category, grouped
 * into their settings sections.
 */
object ControllersSettings {

    /**
     * Section ids share the "controls." prefix of the setting keys; the manage controllers setting
     * below is this section's only member.
     */
    val connectedControllersSection =
        SettingsSectionDef("controls.connectedControllers", R.string.section_controls_connected_controllers)
    val manageControllersSetting = lazySetting(key = "controls.manageControllers",
        titleRes = R.string.setting_controls_manage_controllers,
        descriptionRes = R.string.setting_controls_manage_controllers_description,
        section = connectedControllersSection)

    val feedbackSection = SettingsSectionDef(
        "controls.feedback",
        R.string.section_controls_feedback
    )
    /**
     * Vibration is the only setting in the feedback section and one of three entries that carry a
     * keywords resource.
     */
    val vibrationSetting = lazySetting(
        key = "controls.vibration",
        titleRes = R.string.setting_controls_vibration,
        descriptionRes = R.string.setting_controls_vibration_description,
        section = feedbackSection,
        keywords = R.string.keywords_controls_vibration
    )

    /**
     * Holds three settings: shape prompts, swap buttons and, declared further down, button
     * shortcuts.
     */
    val lookAndFeelSection = SettingsSectionDef("controls.lookAndFeel", R.string.section_controls_look_feel)
    val shapePromptsSetting = lazySetting(key = "controls.shapePrompts",
        titleRes = R.string.setting_controls_shape_prompts,
        descriptionRes = R.string.setting_controls_shape_prompts_description,
        section = lookAndFeelSection)
    val swapButtonsSetting = lazySetting(key = "controls.swapButtons",
        titleRes = R.string.setting_controls_swap_buttons,
        descriptionRes = R.string.setting_controls_swap_buttons_description,
        section = lookAndFeelSection,
        keywords = R.string.keywords_controls_swap_buttons)

    /**
     * Only pauseOverAppsSetting and tryOverlaySetting use this section; buttonShortcutsSetting,
     * declared just below, belongs to the look and feel section.
     */
    val quickMenuSection = SettingsSectionDef("controls.quickMenu", R.string.section_quick_menu)

    /**
     * Must stay above the quick actions, because each lazyControlAction call reads this property's
     * key and a property declared later would still be unset at that point. Its key,
     * "controls.buttonShortcuts", also names the pane in the page contribution.
     */
    val buttonShortcutsSetting = lazySetting(key = "controls.buttonShortcuts",
        titleRes = R.string.setting_controls_button_shortcuts,
        descriptionRes = R.string.setting_controls_button_shortcuts_description,
        section = lookAndFeelSection)

    // Controller quick actions; each one navigates to the button shortcuts setting.
    val pauseMenuAction = lazyControlAction(R.string.controls_action_pause_menu, "pauseMenu")
    val appDrawerAction = lazyControlAction(R.string.controls_action_app_drawer, "appDrawer")
    val notificationsAction = lazyControlAction(R.string.controls_action_notifications, "notifications")
    val launchAction = lazyControlAction(R.string.controls_action_launch, "launch")
    val filterAction = lazyControlAction(R.string.controls_action_filter, "filter")
    val appInfoAction = lazyControlAction(R.string.controls_action_app_info, "appInfo")
    val randomGameAction = lazyControlAction(R.string.controls_action_random_game, "randomGame")
    val gamepadMenuAction = lazyControlAction(R.string.controls_action_gamepad_menu, "gamepadMenu")
    val swapScreensAction = lazyControlAction(R.string.controls_action_swap_screens, "swapScreens")
    val moveLeftAction = lazyControlAction(R.string.controls_action_move_left, "moveLeft")
    val moveRightAction = lazyControlAction(R.string.controls_action_move_right, "moveRight")
    val removeAction = lazyControlAction(R.string.controls_action_remove, "remove")

    /**
     * Keeps the twelve actions in declaration order; allSettings places them ahead of the ordinary
     * settings.
     */
    val quickActionSettings = listOf(
        pauseMenuAction, appDrawerAction, notificationsAction, launchAction,
        filterAction, appInfoAction, randomGameAction, gamepadMenuAction, swapScreensAction,
        moveLeftAction, moveRightAction, removeAction
    )

    /**
     * Both quick menu settings carry the PauseOverlay availability; every other entry leaves
     * availability null.
     */
    val pauseOverAppsSetting = lazySetting(key = "controls.pauseOverApps",
        titleRes = R.string.setting_controls_pause_over_apps,
        descriptionRes = R.string.setting_controls_pause_over_apps_description,
        section = quickMenuSection,
        availability = SettingAvailability.PauseOverlay,
        keywords = R.string.keywords_controls_pause_over_apps)

    val tryOverlaySetting = lazySetting(key = "controls.tryOverlay",
        titleRes = R.string.setting_controls_try_overlay,
        descriptionRes = R.string.setting_controls_try_overlay_description,
        section = quickMenuSection,
        availability = SettingAvailability.PauseOverlay)

    /**
     * Twelve actions plus seven settings give nineteen entries, the list the page contribution
     * passes as its settings.
     */
    val allSettings = quickActionSettings + listOf(
        manageControllersSetting, vibrationSetting, shapePromptsSetting, swapButtonsSetting,
        buttonShortcutsSetting,
        pauseOverAppsSetting, tryOverlaySetting
    )

    /**
     * Builds a top-level setting with the page fixed to "Controllers"; availability and keywords
     * default to null, and the positional false fills the parameter that follows availability.
     */
    private fun lazySetting(
        key: String,
        titleRes: Int,
        descriptionRes: Int?,
        section: SettingsSectionDef,
        availability: SettingAvailability? = null,
        keywords: Int? = null,
    ) = SettingDef(
        key = key,
        page = "Controllers",
        title = titleRes,
        description = descriptionRes,
        section = section,
        availability = availability,
        false,
        keywords = keywords,
    )

    /**
     * Builds an entry with no description or section, keyed "controls." plus the slot and nested
     * under the button shortcuts setting; for example, slot "moveLeft" gives key
     * "controls.moveLeft" with nestedIn "controls.buttonShortcuts".
     */
    private fun lazyControlAction(titleRes: Int, slot: String) = SettingDef(
        key = "controls.$slot",
        page = "Controllers",
        title = titleRes,
        description = null,
        section = null,
        nestedIn = buttonShortcutsSetting.key,
    )
}

/**
 * The Controllers page in the System group (compiled: gamepadModule's "settings.Controllers"
 * definition); only the button shortcuts setting has a pane of its own.
 */
fun controllersPageContribution() = SettingsPageContribution(
    key = "Controllers",
    group = SettingsGroup.System,
    title = R.string.settings_group_controllers,
    icon = ClIcons.toImageVector(ClIcon.Games),
    order = 500,
    settings = ControllersSettings.allSettings,
    panes = mapOf(ControllersSettings.buttonShortcutsSetting.key to { ButtonShortcutsPane(koinViewModel()) }),
    content = { ControllersPage(koinViewModel()) },
)
