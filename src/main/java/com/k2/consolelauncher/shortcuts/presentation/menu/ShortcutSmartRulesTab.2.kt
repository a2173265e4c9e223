package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.core.model.smart.SmartHistory
import com.k2.consolelauncher.core.model.smart.SmartPlayMode
import com.k2.consolelauncher.core.model.smart.findDeveloper
import com.k2.consolelauncher.core.model.smart.findGenres
import com.k2.consolelauncher.core.model.smart.findHistory
import com.k2.consolelauncher.core.model.smart.findMinPlayers
import com.k2.consolelauncher.core.model.smart.findMode
import com.k2.consolelauncher.core.model.smart.findPlatforms
import com.k2.consolelauncher.core.model.smart.findPublisher
import com.k2.consolelauncher.core.model.smart.findSeries
import com.k2.consolelauncher.core.model.smart.findYearRange
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.core.presentation.components.settingsColumn

@Composable
internal fun SmartRulesTabContent(
    state: SmartRulesState,
    onGenresChange: (Set<SmartGenre>) -> Unit,
    onMinPlayersChange: (Int?) -> Unit,
    onModeChange: (SmartPlayMode?) -> Unit,
    onPlatformsChange: (Set<String>) -> Unit,
    onYearRangeChange: (Int?, Int?) -> Unit,
    onSeriesChange: (String?) -> Unit,
    onDeveloperChange: (String?) -> Unit,
    onPublisherChange: (String?) -> Unit,
    onHistoryChange: (SmartHistory?) -> Unit,
    onTitleChange: (String) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
) {
    val facets = state.facets
    val spec = state.spec
    // Which rule dialog is open, or null for none; saved across configuration changes and process
    // recreation.
    var dialog by rememberSaveable { mutableStateOf<RuleChoice?>(null) }
    val anyLabel = stringResource(R.string.smart_rule_any)
    val context = LocalContext.current
    // Read-only state ignores clicks, so no dialog can open and no change callback can fire.
    val onRuleClick = { choice: RuleChoice -> if (!state.readOnly) dialog = choice }
    // The arrow hint is shown only when rows can be clicked.
    val trailing: (@Composable () -> Unit)? = if (state.readOnly) {
        null
    } else {
        { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(tabContentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        settingsColumn(null) { SmartRulesHeader(state.title, onBack) }
        settingsColumn(null) { RuleSelectorItems(state, spec, context, anyLabel, trailing, onRuleClick) }
        settingsColumn(null) { SmartRulesOptions(state, spec, onTitleChange, onSave) }
    }
    // Every dialog clears the choice on dismiss, so only one is open at a time.
    when (dialog) {
        null -> {}
        RuleChoice.GENRES -> CheckListDialog(
            stringResource(R.string.smart_rule_genres),
            SmartGenre.entries,
            { context.getString(genreLabelRes(it)) },
            spec.findGenres(),
            onGenresChange,
            { dialog = null },
        )
        // The trailing null is the "any" entry; picking it passes null to clear the player rule.
        RuleChoice.MIN_PLAYERS -> RadioListDialog(
            stringResource(R.string.smart_rule_min_players),
            sizeOptions + listOf(null),
            { count -> count?.let { context.getString(R.string.smart_rule_players_value, it) } ?: anyLabel },
            { it?.toString() },
            spec.findMinPlayers(),
            onMinPlayersChange,
            { dialog = null },
        )
        // The mode label is built from the enum name, so renaming a constant changes what users
        // see.
        RuleChoice.PLAY_MODE -> RadioListDialog(
            stringResource(R.string.smart_rule_play_mode),
            SmartPlayMode.entries + listOf(null),
            { mode -> mode?.let { context.getString(R.string.smart_rule_play_mode_value, it.name) } ?: anyLabel },
            { it?.name },
            spec.findMode(),
            onModeChange,
            { dialog = null },
        )
        // Platforms already in the spec are merged with the known facets so a saved platform still
        // shows when no longer present; distinct keeps each once, e.g. spec [a] with facets [a, b]
        // gives [a, b].
        RuleChoice.PLATFORMS -> CheckListDialog(
            stringResource(R.string.smart_rule_platforms),
            (spec.findPlatforms() + facets.platforms).distinct().sorted(),
            { state.platformLabel(it) },
            spec.findPlatforms(),
            onPlatformsChange,
            { dialog = null },
        )
        RuleChoice.YEAR_RANGE -> {
            // Only a range spanning exactly one decade counts as a selected decade.
            val selectedDecade = spec.findYearRange()?.from?.takeIf { spec.findYearRange()?.to == it + 9 }
            // A non-decade range, such as 1985 to 1992, shows no selection; choosing a decade
            // replaces it.
            RadioListDialog(
                stringResource(R.string.smart_rule_year_range),
                decadeYears + listOf(null),
                { start -> start?.let { context.getString(R.string.smart_rule_decade_value, it) } ?: anyLabel },
                { it?.toString() },
                selectedDecade,
                { start: Int? -> onYearRangeChange(start, start?.plus(9)) },
                { dialog = null },
            )
        }
        RuleChoice.SERIES -> SmartRuleSelector(
            R.string.smart_rule_series, spec.findSeries(),
            facets.series, anyLabel, onSeriesChange, { dialog = null },
        )
        RuleChoice.DEVELOPER -> SmartRuleSelector(
            R.string.smart_rule_developer, spec.findDeveloper(),
            facets.developers, anyLabel, onDeveloperChange, { dialog = null },
        )
        RuleChoice.PUBLISHER -> SmartRuleSelector(
            R.string.smart_rule_publisher, spec.findPublisher(),
            facets.publishers, anyLabel, onPublisherChange, { dialog = null },
        )
        RuleChoice.HISTORY -> RadioListDialog(
            stringResource(R.string.smart_rule_history),
            SmartHistory.entries + listOf(null),
            { history -> history?.let { context.getString(historyLabelRes(it)) } ?: anyLabel },
            { it?.name },
            spec.findHistory(),
            onHistoryChange,
            { dialog = null },
        )
    }
}

/** Offers the current value and the known values, sorted, with a trailing null entry for "any". */
@Composable
fun SmartRuleSelector(
    title: Int,
    current: String?,
    options: List<String>,
    anyLabel: String,
    onChange: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The current value is added first so a value missing from the options can still be seen and
    // kept; sorting comes before the null is appended, so "any" is always last.
    RadioListDialog(
        stringResource(title),
        (listOfNotNull(current) + options).distinct().sorted() + listOf(null),
        { it ?: anyLabel },
        { it },
        current,
        onChange,
        onDismiss,
    )
}

// First years of the selectable decades.
val decadeYears = listOf(1970, 1980, 1990, 2000, 2010, 2020)

/**
 * Player counts offered as a minimum, before the trailing "any" entry.
 */
val sizeOptions = listOf(2, 3, 4)

/**
 * Exhaustive over SmartGenre, so adding a genre fails to compile until it gets a label.
 */
fun genreLabelRes(genre: SmartGenre) = when (genre) {
    SmartGenre.RPG -> R.string.smart_genre_rpg
    SmartGenre.ACTION -> R.string.smart_genre_action
    SmartGenre.ACTION_ADVENTURE -> R.string.smart_genre_action_adventure
    SmartGenre.FIGHTING -> R.string.smart_genre_fighting
    SmartGenre.FPS -> R.string.smart_genre_fps
    SmartGenre.PUZZLE -> R.string.smart_genre_puzzle
    SmartGenre.PUZZLE_MINIGAME -> R.string.smart_genre_puzzle_minigame
    SmartGenre.SIMULATION -> R.string.smart_genre_simulation
    SmartGenre.MUSIC_RHYTHM -> R.string.smart_genre_music_rhythm
    SmartGenre.WARGAME -> R.string.smart_genre_wargame
    SmartGenre.SCROLLING_SHOOTER -> R.string.smart_genre_scrolling_shooter
    SmartGenre.SHOOTER_ROGUELIKE -> R.string.smart_genre_shooter_roguelike
    SmartGenre.TACTICS -> R.string.smart_genre_tactics
}

/**
 * Exhaustive over SmartHistory; a new entry needs a label here.
 */
fun historyLabelRes(history: SmartHistory) = when (history) {
    SmartHistory.RECENT -> R.string.smart_history_recent
    SmartHistory.MOST_PLAYED -> R.string.smart_history_most_played
    SmartHistory.GROUPS -> R.string.smart_history_groups
    SmartHistory.STALE -> R.string.smart_history_stale
    SmartHistory.NEVER -> R.string.smart_history_never
}
