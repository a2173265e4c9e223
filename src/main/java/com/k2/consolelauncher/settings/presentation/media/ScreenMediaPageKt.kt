/*
 * Renders the media settings for one pane of screens: a choice row per image slot, then a fit row
 * per screen that has a background slot. ScreenMediaPaneRows collects state from a
 * SlotPickViewModel provided by Koin and passes the state's rows, its fits and the view model's
 * pick and setBackgroundFit methods to MediaSettingsRows. MediaSettingsRows holds no state of its
 * own. The helper functions decide which screen labels appear and find a pane from its page key.
 */
package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlotId
import com.k2.consolelauncher.core.model.SlotKind
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.imageTypeStringRes
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.pages.SettingsPane
import org.koin.androidx.compose.koinViewModel

/**
 * SettingsPane supplies the page container, and ScreenMediaPaneRows supplies the rows bound to the
 * view model.
 */
@Composable
fun MediaPaneContent(pane: ScreenMediaPane) {
    SettingsPane {
        ScreenMediaPaneRows(pane)
    }
}

@Composable
fun MediaSettingsRows(
    pane: ScreenMediaPane,
    rows: List<SlotRow>,
    onPick: (MediaSlotId, SlotPick) -> Unit,
    fits: Map<MediaScreen, BackgroundFit>,
    onBackgroundFitSelected: (MediaScreen, BackgroundFit) -> Unit
) {
    // One row per slot on this pane's screens, then one fit row per screen carrying a background
    // slot; each row only appears once its setting is registered in the catalog.
    val screens = pane.screens
    // Only background-kind slots on this pane's screens are kept here, because only those screens
    // get a fit row below.
    val slotRows = rows.filter { it.spec.screen in screens && it.spec.kind == SlotKind.Background }
    // Going through a set removes duplicates while keeping the first-seen order, so screens [A, A,
    // B] become [A, B].
    val backgroundScreens = slotRows.map { it.spec.screen }.toSet().toList()

    rows.filter { it.spec.screen in screens }.forEach { row ->
        val entry = SettingsCatalog.index.findSetting("media.${row.spec.id}") ?: return@forEach

        val namedTypes = row.fallback.map { stringResource(it.imageTypeStringRes()) }
        // An empty fallback list gives no hint; otherwise the type names, joined with commas, are
        // put into the hint string.
        val fallbackHint = if (namedTypes.isEmpty()) null
            else stringResource(R.string.media_fallback_hint, namedTypes.joinToString(", "))
        val title = stringResource(entry.title)
        val screenLabel = pane.labelResId(row.spec.screen)?.let { stringResource(it) }
        // A label plus a hint gives "label · hint"; with neither, the empty string becomes null,
        // so the row shows no description.
        val description = listOfNotNull(screenLabel, fallbackHint).joinToString(" · ").ifEmpty { null }
        // These two choices are added after the slot's accepted types, so they always come last.
        val defaultChoices = listOf(
            Choice<SlotPick>(SlotPick.Default, stringResource(R.string.media_pick_default)),
            Choice<SlotPick>(SlotPick.None, stringResource(R.string.general_none)),
        )

        SettingsChoiceRow(
            title = title,
            choices = row.spec.accepts.map { type ->
                Choice<SlotPick>(SlotPick.Type(type), stringResource(type.imageTypeStringRes()))
            } + defaultChoices,
            selected = row.pick,
            onSelect = { onPick(row.spec.id, it) },
            modifier = Modifier.searchTarget(entry),
            description = description
        )
    }

    backgroundScreens.forEach { screen ->
        val entry = SettingsCatalog.index.findSetting("media.backgroundFit.${screen.name.lowercase()}") ?: return@forEach
        val title = stringResource(entry.title)
        val description = listOfNotNull(
            pane.labelResId(screen)?.let { stringResource(it) },
            entry.description?.let { stringResource(it) },
        ).joinToString(" · ").ifEmpty { null }
        SettingsChoiceRow(
            title = title,
            choices = listOf(
                Choice(BackgroundFit.Fill, stringResource(R.string.background_fit_fill)),
                Choice(BackgroundFit.FitOnBlur, stringResource(R.string.background_fit_blur)),
            ),
            selected = fits[screen] ?: BackgroundFit.Fill,
            onSelect = { onBackgroundFitSelected(screen, it) },
            modifier = Modifier.searchTarget(entry),
            description = description
        )
    }
}

@Composable
fun ScreenMediaPaneRows(
    pane: ScreenMediaPane,
    viewModel: SlotPickViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsState()
    val configuration = LocalConfiguration.current
    // A square screen counts as landscape, because height must be strictly greater than width.
    val isPortrait = configuration.screenHeightDp > configuration.screenWidthDp
    // Keyed on isPortrait, this runs on first composition and again only when the orientation
    // flips, writing the flag into the view model's scraping value.
    LaunchedEffect(isPortrait) { viewModel.scraping.value = isPortrait }
    MediaSettingsRows(
        pane = pane,
        rows = state.rows,
        onPick = viewModel::pick,
        fits = state.fits,
        onBackgroundFitSelected = viewModel::setBackgroundFit
    )
}

// Screen labels are only shown on the Other pane.
fun ScreenMediaPane.labelResId(screen: MediaScreen): Int? {
    if (this != ScreenMediaPane.Other) return null
    // Labels are matched by ordinal, so reordering MediaScreen constants changes the label shown;
    // ordinals outside 6–10 get no label.
    return when (screen.ordinal) {
        6 -> R.string.media_screen_game_sheet
        7 -> R.string.media_screen_game_start
        8 -> R.string.media_screen_random_game
        9 -> R.string.media_screen_widget
        10 -> R.string.media_screen_achievements
        else -> null
    }
}

/** Finds the pane whose page key matches [key], or null if none does. */
fun screenMediaPaneByKey(key: String): ScreenMediaPane? =
    ScreenMediaPane.entries.firstOrNull { it.page.key == key }
