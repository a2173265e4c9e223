/*
 * Builds the game info tab of a shortcut's menu, which lets the user either view a game's facts or
 * edit its metadata. ShortcutGameInfoTab gets its view model from Koin and starts loading for the
 * shortcut. It resolves a Game from the loaded metadata and keeps a nullable mode flag, then
 * passes both to GameInfoSection. GameInfoSection shows a two-button toggle panel and animates
 * between GameTitleHeader, a read-only header with fact chips, and the GameInfoTabContent editor.
 * Each editor row opens a dialog, and every edit goes back to the view model through a callback.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ReleaseDatePickerDialog
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.core.presentation.components.parseDate
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.shortcuts.domain.NameSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.viewmodel.koinViewModel

/**
 * Tab for one shortcut, shown under ShortcutMenuTab.GameInfo; shortcutId keys the loading, the
 * saved mode and the name, reset and clear calls.
 */
class ShortcutGameInfoTab(val shortcutId: ShortcutId) : ShortcutTab(ShortcutMenuTab.GameInfo) {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ShortcutRetroDetailsViewModel>()

        val loadingState = viewModel.loadingState

        val state = viewModel.state

        // Apply the user's custom name when that is the chosen name source
        val game = ShortcutGameInfoResolver.resolveGame(state.metadata)?.let { resolved ->
            val nameState = state.name
            // When the source is Custom but no custom name is stored, the resolved name is kept.
            if (nameState.source == NameSource.Custom) {
                resolved.copy(name = nameState.custom ?: resolved.name)
            } else {
                resolved
            }
        }

        // Null means the mode is not decided yet and nothing is drawn; true shows the editor and
        // false shows the header. Keying on shortcutId.value gives another shortcut a fresh null,
        // and the value survives configuration changes.
        var isEditMode by rememberSaveable(shortcutId.value) { mutableStateOf<Boolean?>(null) }

        // Runs once for each shortcutId, not on every recomposition.
        LaunchedEffect(shortcutId) {
            viewModel.init(shortcutId)
        }

        // Keyed on the loading state and on whether a game exists, not on its contents, so it
        // reruns only when either one flips. On the first Loaded state, a shortcut with no
        // metadata opens in edit mode (true) and one with metadata opens in view mode (false).
        LaunchedEffect(loadingState, game != null) {
            if (viewModel.loadingState == State.Loaded && isEditMode == null) {
                isEditMode = game == null
            }

            // If we are in view mode but there's no data, switch to edit
            if (isEditMode == false && game == null) {
                // For example, clearing all metadata while viewing makes game null; the key
                // changes and the editor takes over.
                isEditMode = true
            }
        }

        StateLayout(
            state = loadingState,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The two panel callbacks only flip the mode flag; all data edits go through the
            // content lambda below.
            GameInfoSection(
                mode = isEditMode,
                game = game,
                onShowGameInfo = { isEditMode = false },
                onShowRetroAchievements = { isEditMode = true },
            ) {
                // Name choice, reset and clear are told the shortcut id explicitly, while the
                // field setters receive only the new value.
                GameInfoTabContent(
                    state = state,
                    onChooseName = { source, name -> viewModel.chooseName(shortcutId.value, source, name) },
                    onOverviewChange = viewModel::setOverview,
                    onPlatformChange = viewModel::setPlatform,
                    onReleaseDateChange = viewModel::setReleaseDate,
                    onGenresChange = viewModel::setGenres,
                    onDeveloperChange = viewModel::setDeveloper,
                    onMaxPlayersChange = viewModel::setMaxPlayers,
                    onCooperativeChange = viewModel::setCooperative,
                    onCommunityRatingChange = viewModel::setCommunityRatingBySlider,
                    onWikipediaUrlChange = viewModel::setWikipediaUrl,
                    onVideoUrlChange = viewModel::setVideoUrl,
                    onResetOverrides = { viewModel.resetOverrides(shortcutId.value) },
                    onClearAllMetadata = { viewModel.clearAllMetadata(shortcutId.value) },
                )
            }
        }
    }
}


@Composable
internal fun ReleaseDateItem(
    label: String,
    value: String,
    onDateSelected: (String) -> Unit,
) {
    // Saveable, so an open picker stays open across configuration changes.
    var showPicker by rememberSaveable { mutableStateOf(false) }
    val fallback = stringResource(R.string.scraping_error_detail)
    // Whenever parseDate yields a date, it is shown zero-padded as year-month-day, e.g. year 998,
    // month 3, day 7 becomes 0998-03-07; otherwise the fallback string is shown.
    val parsed = parseDate(value)
    val displayValue =
        if (parsed != null) {
            "%04d-%02d-%02d".format(parsed.year, parsed.monthValue, parsed.dayOfMonth)
        } else {
            fallback
        }
    settingsMenu(
        title = label,
        subtitle = displayValue,
        onClick = { showPicker = true },
        trailing = { Icon(Icons.Rounded.CalendarMonth, contentDescription = null) },
    )
    if (showPicker) {
        // The picker gets the raw stored value, not the formatted one.
        ReleaseDatePickerDialog(
            value = value,
            onDateSelected = onDateSelected,
            onDismiss = { showPicker = false },
        )
    }
}

@Composable
internal fun DisabledSettingsItem(
    label: String,
    value: String,
    icon: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // When disabled, settingsMenu receives a null click handler, so the row does nothing when
    // pressed.
    val onValueClick = onClick.takeIf { enabled }
    // Disabled items stay visible but dimmed and are announced as disabled.
    val itemModifier =
        if (enabled) {
            Modifier
        } else {
            Modifier.alpha(0.5f).semantics(mergeDescendants = true) { disabled() }
        }
    settingsMenu(
        title = label,
        modifier = itemModifier,
        subtitle = value,
        icon = icon,
        onClick = onValueClick,
    )
}

/**
 * The editor of a game's info: the shown name's source, the user's edits of each field (an empty
 * field clears the edit) and the reset and clear actions, each behind a confirmation.
 */
@Composable
fun GameInfoTabContent(
    state: ShortcutRetroDetailsState,
    onChooseName: (NameSource, String) -> Unit,
    onOverviewChange: (String) -> Unit,
    onPlatformChange: (String) -> Unit,
    onReleaseDateChange: (String) -> Unit,
    onGenresChange: (String) -> Unit,
    onDeveloperChange: (String) -> Unit,
    onMaxPlayersChange: (String) -> Unit,
    onCooperativeChange: (Boolean) -> Unit,
    onCommunityRatingChange: (Float) -> Unit,
    onWikipediaUrlChange: (String) -> Unit,
    onVideoUrlChange: (String) -> Unit,
    onResetOverrides: () -> Unit,
    onClearAllMetadata: () -> Unit,
) {
    // Which confirmation dialog is open; null means none. Saveable, so a pending confirmation
    // survives configuration changes.
    var confirm by rememberSaveable { mutableStateOf<MetadataConfirm?>(null) }
    val info = state.editableInfo
    // Ratings outside 0 to 5 are clamped and a missing rating shows as 0.0.
    val rating = info.communityRating?.coerceIn(0.0, 5.0) ?: 0.0
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(defaultPadding),
    ) {
        // Shows the currently shown name; saving an edit picks the Custom source with the typed
        // text.
        TruncatedDescriptionItem(R.string.game_info_title, R.string.game_info_not_set, state.name.shown, { onChooseName(NameSource.Custom, it) })
        TruncatedDescriptionItem(
            R.string.game_info_description,
            R.string.game_info_not_set,
            info.overview.orEmpty(),
            onOverviewChange,
            singleLine = false,
        )
        TruncatedDescriptionItem(R.string.game_info_platform, R.string.game_info_not_set, info.platform.orEmpty(), onPlatformChange)
        ReleaseDateItem(
            label = stringResource(R.string.game_info_release_date),
            value = info.releaseDate.orEmpty(),
            onDateSelected = onReleaseDateChange,
        )
        TruncatedDescriptionItem(R.string.game_info_genre, R.string.game_info_not_set, info.genres.orEmpty(), onGenresChange)
        TruncatedDescriptionItem(R.string.game_info_developer, R.string.game_info_not_set, info.developer.orEmpty(), onDeveloperChange)
        // A null player count becomes an empty string and shows the not-set label. The typed text
        // is passed on as a string and left to the view model to interpret.
        TruncatedDescriptionItem(
            R.string.game_info_players,
            R.string.game_info_not_set,
            info.maxPlayers?.toString().orEmpty(),
            onMaxPlayersChange,
        )
        // A null cooperative value shows unchecked, the same as false.
        settingsMenu(
            title = stringResource(R.string.game_info_cooperative),
            checked = info.cooperative == true,
            onCheckedChange = onCooperativeChange,
        )
        // Each press raises the rating by 0.5 and wraps to 0 after the maximum, e.g. 3.5 goes to
        // 4.0 and 5.0 goes to 0. The value is shown with one decimal.
        DisabledSettingsItem(
            label = stringResource(R.string.game_info_rating),
            value = "%.1f".format(rating),
            icon = Icons.Rounded.Star,
            enabled = true,
        ) { onCommunityRatingChange(if (rating >= 5.0) 0f else (rating + 0.5).toFloat()) }
        TruncatedDescriptionItem(R.string.game_info_wikipedia_url, R.string.game_info_not_set, info.wikipediaUrl.orEmpty(), onWikipediaUrlChange)
        TruncatedDescriptionItem(R.string.game_info_video_url, R.string.game_info_not_set, info.videoURL.orEmpty(), onVideoUrlChange)
        // Reset can be pressed only when override info exists; clear below can always be pressed.
        DisabledSettingsItem(
            label = stringResource(R.string.game_info_reset),
            value = "",
            icon = Icons.Rounded.Refresh,
            enabled = state.overrideInfo != null,
        ) { confirm = MetadataConfirm.Reset }
        DisabledSettingsItem(
            label = stringResource(R.string.game_info_clear),
            value = "",
            icon = Icons.Rounded.DeleteSweep,
            enabled = true,
        ) { confirm = MetadataConfirm.Clear }
    }
    // Only the dialog matching confirm is shown, and dismissing it sets confirm back to null.
    when (confirm) {
        // Reset and clear both replace the stored metadata, so each one is marked destructive
        // and needs an explicit confirm.
        MetadataConfirm.Reset ->
            ConfirmationDialog(
                onDismiss = { confirm = null },
                onConfirm = onResetOverrides,
                isDestructive = true,
                title = stringResource(2131888134),
                footer = {},
            )
        MetadataConfirm.Clear ->
            ConfirmationDialog(
                onDismiss = { confirm = null },
                onConfirm = onClearAllMetadata,
                isDestructive = true,
                title = stringResource(2131888104),
                footer = {},
            )
        null -> Unit
    }
}

@Composable
internal fun GameInfoModePanel(
    retroMode: Boolean,
    hasGame: Boolean,
    onShowGameInfo: () -> Unit,
    onShowRetroAchievements: () -> Unit,
    modifier: Modifier,
) {
    // Capped at 280 dp; each button has weight 1f, so the two split the width equally.
    Row(
        modifier = modifier.widthIn(max = 280.dp),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checked in view mode and enabled only when a game exists. A press acts only when
        // switching out of retroMode, so tapping the active button does nothing.
        FocusableSettingsRow(
            label = stringResource(R.string.game_info_mode_section_title_retro_achievements),
            icon = Icons.Rounded.Info,
            checked = !retroMode,
            enabled = hasGame,
            shapes = ButtonGroupDefaults.connectedLeadingButtonShapes(),
            onClick = { if (hasGame && retroMode) onShowGameInfo() },
        )
        // Always enabled and acts only when not already in retroMode.
        FocusableSettingsRow(
            label = stringResource(R.string.game_info_mode_deferred_description),
            icon = Icons.Rounded.EmojiEvents,
            checked = retroMode,
            enabled = true,
            shapes = ButtonGroupDefaults.connectedTrailingButtonShapes(),
            onClick = { if (!retroMode) onShowRetroAchievements() },
        )
    }
}

@Composable
internal fun GameInfoSection(
    mode: Boolean?,
    game: Game?,
    onShowGameInfo: () -> Unit,
    onShowRetroAchievements: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The toggle sound plays before the mode callback in both wrappers below.
    val effects = LocalSoundEffects.current
    val motion = rememberClMotion()
    Column(modifier = Modifier.fillMaxSize()) {
        // While mode is still null, neither the panel nor the content is drawn.
        if (mode != null) {
            GameInfoModePanel(
                retroMode = mode,
                hasGame = game != null,
                onShowGameInfo = {
                    effects.playToggleButton()
                    onShowGameInfo()
                },
                onShowRetroAchievements = {
                    effects.playToggleButton()
                    onShowRetroAchievements()
                },
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            )
            // Weight 1f fills the height left under the panel; the page transition runs whenever
            // mode changes.
            AnimatedContent(
                targetState = mode,
                modifier = Modifier.weight(1f),
                transitionSpec = { motion.pageTransition() },
                label = "GameInfoMode",
            ) { retroMode ->
                if (!retroMode && game != null) {
                    GameTitleHeader(game)
                } else {
                    content()
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun GameTitleHeader(game: Game) {
    // The series is trimmed, so a null or blank series is not shown.
    val normalizedName = game.series?.trim().orEmpty()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = game.name,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        if (normalizedName.isNotEmpty()) {
            Text(
                text = normalizedName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Adds one chip per GameInfoFactKind entry in declaration order; a kind with no value
            // draws nothing.
            GameInfoFactKind.entries.forEach { kind -> GameInfoFactChip(kind = kind, game = game) }
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun RowScope.FocusableSettingsRow(
    label: String,
    icon: ImageVector,
    checked: Boolean,
    enabled: Boolean,
    shapes: ToggleButtonShapes,
    onClick: () -> Unit,
) {
    // Focus is tracked locally so the scale and indicator modifiers react to focus from a keyboard
    // or controller.
    var focused by remember { mutableStateOf(false) }
    val buttonModifier =
        Modifier
            .weight(1f)
            .onFocusChanged { focused = it.isFocused }
            .focusScaleModifier(focused)
            .clFocusIndicator(shapes.shape, focused)
    ToggleButton(
        checked = checked,
        onCheckedChange = { onClick() },
        modifier = buttonModifier,
        enabled = enabled,
        shapes = shapes,
    ) {
        Icon(icon, contentDescription = null)
        Text(label)
    }
}

@Composable
internal fun TruncatedDescriptionItem(
    labelRes: Int,
    emptyRes: Int,
    description: String,
    onDescriptionChange: (String) -> Unit,
    singleLine: Boolean = true,
) {
    var showEditor by rememberSaveable { mutableStateOf(false) }
    val label = stringResource(labelRes)
    // Only the first line is shown, shortened to 80 characters.
    val clean = description.lineSequence().firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
    // For example, a 100-character first line becomes its first 79 characters, trailing spaces
    // trimmed, plus an ellipsis. A blank first line shows the empty label.
    val displayValue =
        clean?.let { if (it.length > 80) it.take(79).trimEnd() + "…" else it }
            ?: stringResource(emptyRes)
    settingsMenu(
        title = label,
        subtitle = displayValue,
        onClick = { showEditor = true },
        trailing = { Icon(Icons.Rounded.Edit, contentDescription = null) },
    )
    if (showEditor) {
        // The editor gets the full text, not the shortened one. Multi-line fields show 4 to 10
        // lines, and single-line fields show one.
        TextInputDialog(
            value = description,
            onValueChange = onDescriptionChange,
            onDismiss = { showEditor = false },
            singleLine = singleLine,
            minLines = if (singleLine) 1 else 4,
            maxLines = if (!singleLine) 10 else 1,
            title = label,
        )
    }
}
/** One fact of [game] for [kind], shown as a chip; nothing when the game has no value for it. */
@Composable
internal fun GameInfoFactChip(kind: GameInfoFactKind, game: Game) {
    // Released prefers the full date and falls back to the year; a blank genre counts as missing.
    // Any missing value returns early, so no chip is drawn.
    val value = when (kind) {
        GameInfoFactKind.Released -> game.releaseDate ?: game.releaseYear?.toString()
        GameInfoFactKind.Developer -> game.developer
        GameInfoFactKind.Genre -> game.genres.takeIf { it.isNotBlank() }
        GameInfoFactKind.Players -> game.maxPlayers?.toString()
        GameInfoFactKind.Rating -> game.communityRating?.let { ratingStars(it) }
    } ?: return
    val fact = GameInfoFact(kind, value)
    // The click handler is empty, so the chip only displays the fact.
    SuggestionChip(onClick = {}, label = { Text(fact.value) })
}
