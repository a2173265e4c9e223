/*
 * Renders the Top Screen settings page. TopScreenPage collects the view model's state as Compose
 * state and wraps the model in a remembered TopScreenActions, then TopScreenSettingsSection draws
 * section headers and rows from the SettingsCatalog.TopScreen definitions. Each row shows its
 * current value from the TopScreenSettings snapshot and reports user changes only through the
 * matching actions callback, so a change appears once the model's state emits a new snapshot.
 * Every row is tagged with Modifier.searchTarget for its catalog definition so settings search can
 * find it.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.model.TopBackgroundTransition
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopContentTransition
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.core.model.TopLogoAnimation
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.TopVignette
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSliderRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenActions
import com.k2.consolelauncher.settings.presentation.topscreen.TopScreenViewModel
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

/**
 * The Settings → Top Screen page.
 *
 * Reads the current [TopScreenSettings] from [TopScreenViewModel] and renders
 * them through [TopScreenSettingsSection], with the page's [TopScreenActions]
 * as the change callbacks.
 */
@Composable
fun TopScreenPage(model: TopScreenViewModel = koinViewModel()) {
    LogOnLaunch("TopScreenPage")
    // The delegated read makes this composable recompose whenever the state stream delivers a new
    // settings snapshot.
    val settings by model.state.collectAsState()
    // Keyed on model, so the same actions object, and with it the same callback references, is
    // reused across recompositions and rebuilt only when a different view model is passed in.
    val actions = remember(model) { TopScreenActions.of(model) }

    TopScreenSettingsSection(settings = settings, actions = actions)
}

/**
 * The Top Screen control rows, in four sections (media, logo, transitions,
 * effects). Used by [TopScreenPage] (the Top Screen page) only.
 */
@Composable
fun TopScreenSettingsSection(settings: TopScreenSettings, actions: TopScreenActions) {
    // Each run block scopes one section's local names, such as section and setting, so the next
    // block can reuse them; run adds no layout, so all rows stack directly in the caller's layout.
    run {
        val section = SettingsCatalog.TopScreen.lookSection
        SettingsSectionHeader(
            title = stringResource(section.title),
            key = section.key,
        )
        val setting = SettingsCatalog.TopScreen.mediaTopSetting
        // This row edits nothing here: it uses the setting's key as its destination, and the value
        // is blank so no current value is shown beside the title.
        SettingsPageRow(
            title = stringResource(setting.title),
            value = "",
            destination = setting.key,
            modifier = Modifier.searchTarget(setting),
            description = setting.description?.let { stringResource(it) },
        )
        // The three None-style options on this page share the general_none label even though they
        // map to different enum types, and this row's description is a fixed explanation string
        // rather than centrepieceSetting.description.
        val centrepieceSetting = SettingsCatalog.TopScreen.centrepieceMode
        SettingsChoiceRow(
            title = stringResource(centrepieceSetting.title),
            choices = listOf(
                Choice(TopCentrepieceMode.Art, stringResource(R.string.top_centrepiece_art)),
                Choice(TopCentrepieceMode.Title, stringResource(R.string.top_centrepiece_title_choice)),
                Choice(TopCentrepieceMode.None, stringResource(R.string.general_none)),
            ),
            selected = settings.centrepieceMode,
            onSelect = actions.onCentrepieceModeChange,
            modifier = Modifier.searchTarget(centrepieceSetting),
            description = stringResource(R.string.top_centrepiece_explanation),
        )
    }
    run {
        // The logo group: logo size and animation.
        val section = SettingsCatalog.TopScreen.logoSection
        SettingsSectionHeader(
            title = stringResource(section.title),
            key = section.key,
        )
        val setting = SettingsCatalog.TopScreen.logoSize
        // The slider works in Float while the setting is an Int percent: the stored value is
        // widened for display and each new position is rounded back, so 72.6 reaches
        // onLogoSizeChange as 73.
        SettingsSliderRow(
            title = stringResource(setting.title),
            value = settings.logoSizePercent.toFloat(),
            onValueChange = { actions.onLogoSizeChange(it.roundToInt()) },
            modifier = Modifier.searchTarget(setting),
            description = stringResource(R.string.top_logo_size_explanation),
            valueText = "${settings.logoSizePercent}%",
            spec = ClSliderSpec(40f..100f, 5f, true) { "${it.roundToInt()}%" },
        )
        // Unlike the size row, the catalog entry is read directly for both the title and the
        // search target instead of being bound to a local.
        SettingsChoiceRow(
            title = stringResource(SettingsCatalog.TopScreen.logoAnimation.title),
            choices = listOf(
                Choice(TopLogoAnimation.Float, stringResource(R.string.top_logo_float)),
                Choice(TopLogoAnimation.Breathe, stringResource(R.string.top_logo_breathe)),
                Choice(TopLogoAnimation.Sway, stringResource(R.string.top_logo_sway)),
                Choice(TopLogoAnimation.None, stringResource(R.string.general_none)),
            ),
            selected = settings.logoAnimation,
            onSelect = actions.onLogoAnimationChange,
            modifier = Modifier.searchTarget(SettingsCatalog.TopScreen.logoAnimation),
            description = stringResource(R.string.top_logo_animation_explanation),
        )
    }
    // Background and content transitions.
    run {
        val section = SettingsCatalog.TopScreen.transitionsSection
        SettingsSectionHeader(
            title = stringResource(section.title),
            key = section.key,
        )
        // Background transitions offer Fade, Zoom and None only; FollowGrid exists just for
        // content transitions below.
        SettingsChoiceRow(
            title = stringResource(SettingsCatalog.TopScreen.backgroundTransition.title),
            choices = listOf(
                Choice(TopBackgroundTransition.Fade, stringResource(R.string.top_transition_fade)),
                Choice(TopBackgroundTransition.Zoom, stringResource(R.string.top_transition_zoom)),
                Choice(TopBackgroundTransition.None, stringResource(R.string.general_none)),
            ),
            selected = settings.backgroundTransitionKind,
            onSelect = actions.onBackgroundTransitionChange,
            modifier = Modifier.searchTarget(SettingsCatalog.TopScreen.backgroundTransition),
            description = stringResource(R.string.top_background_transition_explanation),
        )
        // This row reads contentTransitionKind, a separate field from backgroundTransitionKind, so
        // the two transitions are chosen independently.
        SettingsChoiceRow(
            title = stringResource(SettingsCatalog.TopScreen.contentTransition.title),
            choices = listOf(
                Choice(TopContentTransition.FollowGrid, stringResource(R.string.top_transition_follow_grid)),
                Choice(TopContentTransition.Fade, stringResource(R.string.top_transition_fade)),
                Choice(TopContentTransition.Zoom, stringResource(R.string.top_transition_zoom)),
                Choice(TopContentTransition.None, stringResource(R.string.general_none)),
            ),
            selected = settings.contentTransitionKind,
            onSelect = actions.onContentTransitionChange,
            modifier = Modifier.searchTarget(SettingsCatalog.TopScreen.contentTransition),
            description = stringResource(R.string.top_content_transition_explanation),
        )
    }
    run {
        val section = SettingsCatalog.TopScreen.effectsSection
        SettingsSectionHeader(
            title = stringResource(section.title),
            key = section.key,
        )
        // The Off option here and in the idle dim row uses the shared top_off label instead of the
        // general_none label used for None elsewhere on the page.
        SettingsChoiceRow(
            title = stringResource(SettingsCatalog.TopScreen.vignette.title),
            choices = listOf(
                Choice(TopVignette.Off, stringResource(R.string.top_off)),
                Choice(TopVignette.Soft, stringResource(R.string.top_vignette_soft)),
                Choice(TopVignette.Tight, stringResource(R.string.top_vignette_tight)),
            ),
            selected = settings.vignette,
            onSelect = actions.onVignetteChange,
            modifier = Modifier.searchTarget(SettingsCatalog.TopScreen.vignette),
            description = stringResource(R.string.top_vignette_explanation),
        )
        // Five options, listed with Off first and then the delays from shortest to longest.
        SettingsChoiceRow(
            title = stringResource(SettingsCatalog.TopScreen.idleDim.title),
            choices = listOf(
                Choice(TopIdleDim.Off, stringResource(R.string.top_off)),
                Choice(TopIdleDim.After5s, stringResource(R.string.top_idle_dim_after_5s)),
                Choice(TopIdleDim.After10s, stringResource(R.string.top_idle_dim_after_10s)),
                Choice(TopIdleDim.After30s, stringResource(R.string.top_idle_dim_after_30s)),
                Choice(TopIdleDim.After1min, stringResource(R.string.top_idle_dim_after_1min)),
            ),
            selected = settings.idleDim,
            onSelect = actions.onIdleDimChange,
            modifier = Modifier.searchTarget(SettingsCatalog.TopScreen.idleDim),
            description = stringResource(R.string.top_idle_dim_explanation),
        )
    }
}
