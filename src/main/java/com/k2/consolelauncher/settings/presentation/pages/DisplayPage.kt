/*
 * Renders the Display settings page: a second-screen mode choice, auto-launch and dimming rows, a
 * link to the TopScreen page, an optional display-profile editor and an advanced section.
 * DisplayPage gets state, actions and a screen model from rememberGeneralMenuWiring and passes
 * them to the stateless DisplaySettingsContent. When the state carries a display profile, the page
 * adds DisplayProfileEditor as extra content. The editor copies that profile into the model's
 * displayContents and launchMode fields, then DisplayProfileRows draws per-display choices, a
 * launch-target choice and a save button wired back to the model.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.SecondScreenMode
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsLinkRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel
import com.k2.consolelauncher.settings.presentation.general.rememberGeneralMenuWiring
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Entry point for the page; it owns no state itself and only connects the shared general-menu
 * wiring to the content composable.
 */
@Composable
fun DisplayPage() {
    val wiring = rememberGeneralMenuWiring()
    val state = wiring.state
    // extraContent is null whenever state.displayProfile is null, so the profile editor is left
    // out entirely; otherwise the lambda captures the current profile and screenModel.
    DisplaySettingsContent(
        state = state,
        actions = wiring.actions,
        extraContent = state.displayProfile?.let { profile ->
            @Composable { DisplayProfileEditor(profile, wiring.screenModel) }
        },
    )
}

/**
 * Stateless body of the page: every value comes from state and every change goes through actions.
 * Rows are emitted in a fixed order, and extraContent is placed between the TopScreen link and the
 * advanced section.
 */
@Composable
fun DisplaySettingsContent(
    state: GeneralMenuState,
    actions: GeneralMenuActions,
    extraContent: @Composable (() -> Unit)?,
) {
    // Exactly one of the two branches below renders: a "not detected" note when this is false, and
    // the auto-launch and dim rows when it is true.
    val secondScreenActive = state.secondScreenActive
    SettingsSectionHeader(
        title = stringResource(R.string.general_category_display),
        key = SettingsCatalog.Display.secondScreenSection.key,
    )
    val secondScreenTitle = stringResource(R.string.general_second_screen)
    val secondScreenSubtitle = stringResource(R.string.general_second_screen_subtitle)
    // List order here is the order the choices are shown in; each Choice pairs a mode value with
    // its localized label.
    val secondScreenOptions = listOf(
        Choice(SecondScreenMode.Auto, stringResource(R.string.general_second_screen_auto)),
        Choice(SecondScreenMode.Off, stringResource(R.string.general_second_screen_off)),
    )
    // Modifier.searchTarget tags the row with its SettingsCatalog entry; the same pattern is used
    // on every catalog-backed row on this page.
    SettingsChoiceRow(
        title = secondScreenTitle,
        choices = secondScreenOptions,
        selected = state.secondScreenMode,
        onSelect = actions.onSecondScreenModeChange,
        modifier = Modifier.searchTarget(SettingsCatalog.Display.secondScreenMode),
        description = secondScreenSubtitle,
    )
    if (!secondScreenActive) {
        Text(
            stringResource(R.string.general_second_screen_not_detected),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeTokens.current.colors.secondaryText,
            style = LocalThemeTokens.current.typography.bodySmall,
        )
    }
    if (secondScreenActive) {
        val autoLaunchOptions = listOf(
            Choice(AutoLaunchMode.Auto, stringResource(R.string.general_auto_launch_auto)),
            Choice(AutoLaunchMode.On, stringResource(R.string.general_auto_launch_on)),
            Choice(AutoLaunchMode.Off, stringResource(R.string.general_auto_launch_off)),
        )
        val autoLaunchTitle = stringResource(R.string.general_auto_launch)
        val autoLaunchSubtitle = stringResource(R.string.general_auto_launch_subtitle)
        SettingsChoiceRow(
            title = autoLaunchTitle,
            choices = autoLaunchOptions,
            selected = state.autoLaunchMode,
            onSelect = actions.onAutoLaunchModeChange,
            modifier = Modifier.searchTarget(SettingsCatalog.Display.autoLaunch),
            description = autoLaunchSubtitle,
        )
        val toggleTitle = stringResource(R.string.general_dim_secondary_on_launch)
        val toggleSubtitle = stringResource(R.string.general_dim_secondary_on_launch_subtitle)
        SettingsSwitchRow(
            title = toggleTitle,
            checked = state.dimSecondaryDisplaysOnLaunch,
            onCheckedChange = actions.onDimSecondaryDisplaysChange,
            modifier = Modifier.searchTarget(SettingsCatalog.Display.dimSecondary),
            description = toggleSubtitle,
        )
    }
    // The navigator is read here during composition because CompositionLocal.current cannot be
    // read inside the non-composable onClick lambda below.
    val topScreenNavigator = LocalSettingsNavigator.current
    val topScreenLink = SettingsCatalog.Display.topScreenLink
    val linkTitle = stringResource(topScreenLink.title)
    // The description is optional, so stringResource runs only when the catalog entry has one;
    // otherwise the row gets a null subtitle.
    val linkSubtitle = topScreenLink.description?.let { stringResource(it) }
    SettingsLinkRow(
        title = linkTitle,
        onClick = { topScreenNavigator.openPage(SettingsPageId("TopScreen")) },
        modifier = Modifier.searchTarget(topScreenLink),
        description = linkSubtitle,
    )
    // Draws the profile editor, if one was supplied, directly under the TopScreen link.
    extraContent?.invoke()
    // Only catalog items flagged advanced are passed to settingsListSection, while the DeX and
    // TV-mode switches are drawn by the content lambda.
    val advancedItems = SettingsCatalog.Display.displayItems.filter { it.advanced }
    settingsListSection(advancedItems, Modifier) {
        SettingsSwitchRow(
            title = stringResource(R.string.display_dex_title),
            checked = state.dexEnabled,
            onCheckedChange = actions.onDexChange,
            modifier = Modifier.searchTarget(SettingsCatalog.Display.dex),
            description = stringResource(R.string.display_dex_desc),
        )
        SettingsSwitchRow(
            title = stringResource(R.string.display_tv_mode_title),
            checked = state.openTVActivities,
            onCheckedChange = actions.onTvModeChange,
            modifier = Modifier.searchTarget(SettingsCatalog.Display.tvMode),
            description = stringResource(R.string.display_tv_mode_desc),
        )
    }
}

@Composable
fun DisplayProfileEditor(profile: DisplayProfile, model: GeneralSettingsViewModel) {
    // Keyed on profile, so the copy runs once per distinct profile value. Recompositions with an
    // equal profile keep the user's unsaved edits, while a new profile overwrites them. Because
    // the effect runs after composition, the first frame can still show the model's earlier
    // values.
    LaunchedEffect(profile) {
        model.displayContents.value = profile.displayContent.toMap()
        model.launchMode.value = profile.launchMode
    }

    // These are the working values that the rows edit; updateDisplayContent and updateLaunchMode
    // change them until saveDisplayProfile is called.
    val contents = model.displayContents.value
    val launchMode = model.launchMode.value
    DisplayProfileRows(
        profile = profile,
        contents = contents,
        launchMode = launchMode,
        hasMainScreen = model.hasMainScreen(),
        warning = if (model.hasMainScreen()) {
            null
        } else {
            // The main-screen label is fetched first and passed as the format argument, so the
            // warning names the same label as the MainScreen choice in the rows.
            val strings = model.context.getString(R.string.general_main_screen)
            model.context.getString(R.string.general_display_profile_needs_main_screen, strings)
        },
        onContentChange = model::updateDisplayContent,
        onLaunchModeChange = model::updateLaunchMode,
        onButtonClick = { model.saveDisplayProfile(profile) },
    )
}

@Composable
fun DisplayProfileRows(
    profile: DisplayProfile,
    contents: Map<StableDisplayId, DisplayContent>,
    launchMode: DisplayLaunchMode,
    hasMainScreen: Boolean,
    warning: String?,
    onContentChange: (StableDisplayId, DisplayContent) -> Unit,
    onLaunchModeChange: (DisplayLaunchMode) -> Unit,
    onButtonClick: () -> Unit,
) {
    // Resources for quantity strings and display labels come from the context, while the choice
    // labels below use LocalResources.
    val context = LocalContext.current
    val resources = LocalResources.current
    // Ordered by display type, then by stable key
    val displays = profile.screenConfiguration.sortedWith(
        compareBy<StableDisplayId> { it.type.ordinal }.thenBy { it.stableKey }
    )
    // Counts are taken over the unsorted configuration, since order does not matter for them;
    // displays of any other type are not counted.
    val builtInCount = profile.screenConfiguration.count { it.type == DisplayType.BUILT_IN }
    val externalCount = profile.screenConfiguration.count { it.type == DisplayType.EXTERNAL }
    val parts = ArrayList<String>()
    // The count is passed twice: first to choose the plural form, then as the format argument. For
    // example, two built-in screens and one external screen give two parts joined with ", ".
    if (builtInCount > 0) parts.add(context.resources.getQuantityString(R.plurals.general_display_builtin_count, builtInCount, builtInCount))
    if (externalCount > 0) parts.add(context.resources.getQuantityString(R.plurals.general_display_external_count, externalCount, externalCount))
    Text(
        text = context.getString(R.string.general_display_detected_inline, parts.joinToString(", ")),
        style = LocalThemeTokens.current.typography.body,
        color = LocalThemeTokens.current.colors.secondaryText,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp),
    )

    // The when is an exhaustive expression over the enum, so a new DisplayContent entry will not
    // compile until it gets a label here. Choices follow the enum's declaration order.
    val contentOptions = DisplayContent.entries.map { option ->
        val label = when (option) {
            DisplayContent.MainScreen -> resources.getString(R.string.general_main_screen)
            DisplayContent.InfoScreen -> resources.getString(R.string.general_launcher)
            DisplayContent.Blank -> resources.getString(R.string.general_blank)
            DisplayContent.TrackpadInput -> resources.getString(R.string.general_trackpad)
        }
        Choice(option, label)
    }
    // There is one row per display in the sorted order. A display with no entry in contents shows
    // MainScreen as selected, and a selection is reported together with that display's id.
    for (id in displays) {
        SettingsChoiceRow(
            title = id.getDisplayLabel(context),
            choices = contentOptions,
            selected = contents[id] ?: DisplayContent.MainScreen,
            onSelect = { content -> onContentChange(id, content) },
        )
    }

    // Options are Manual, Same, and then one Specific per display in the same sorted order as the
    // rows above. For example, with two displays the row offers four choices.
    val launchOptions = buildList<DisplayLaunchMode> {
        add(DisplayLaunchMode.Manual)
        add(DisplayLaunchMode.Same)
        for (id in displays) {
            add(DisplayLaunchMode.Specific(id))
        }
    }.map { option ->
        val label = when (option) {
            is DisplayLaunchMode.Manual -> resources.getString(R.string.general_display_launch_manual)
            is DisplayLaunchMode.Same -> resources.getString(R.string.general_display_launch_same)
            is DisplayLaunchMode.Specific -> option.stableId.getDisplayLabel(context)
        }
        // Labels for Specific options reuse the display label, so they match the titles of the
        // content rows.
        Choice(option, label)
    }
    SettingsChoiceRow(
        title = stringResource(R.string.general_display_starting_app),
        choices = launchOptions,
        selected = launchMode,
        onSelect = onLaunchModeChange,
        description = stringResource(R.string.general_display_starting_app_subtitle),
    )

    // warning is non-null only when the editor found no main screen; it is drawn in the error
    // color just above the button.
    if (warning != null) {
        Text(
            text = warning,
            style = LocalThemeTokens.current.typography.bodySmall,
            color = LocalThemeTokens.current.colors.error,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
    // The button is disabled without a main screen. In DisplayProfileEditor, a click saves the
    // profile the editor was opened with.
    SettingsButtonRow(
        title = stringResource(R.string.general_display_profiling_button),
        onClick = onButtonClick,
        enabled = hasMainScreen,
    )
}
