/*
 * Provides the Compose screen that edits a smart folder's rule spec. ShortcutSmartRulesTab gets
 * SmartRulesViewModel from Koin, points it at the shortcut's id and hands its state and change
 * handlers to SmartRulesTabContent. SmartRulesTabContent holds one piece of local state: which
 * RuleChoice dialog is open. Clicking a rule row sets that choice, and the `when` block then shows
 * the matching check-list or radio dialog. The dialog sends the pick back through its callback,
 * and dismissing it resets the choice to null. When the state is built-in, rule clicks are
 * ignored, the chevrons are dropped, the by-system switch is disabled and the clear-hidden row is
 * hidden.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.List
import androidx.compose.material.icons.rounded.Category
import androidx.compose.material.icons.rounded.Code
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.Store
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.core.model.smart.SmartHistory
import com.k2.consolelauncher.core.model.smart.SmartPlayMode
import com.k2.consolelauncher.core.model.smart.findDeveloper
import com.k2.consolelauncher.core.model.smart.genres
import com.k2.consolelauncher.core.model.smart.history
import com.k2.consolelauncher.core.model.smart.minPlayers
import com.k2.consolelauncher.core.model.smart.mode
import com.k2.consolelauncher.core.model.smart.platforms
import com.k2.consolelauncher.core.model.smart.publisher
import com.k2.consolelauncher.core.model.smart.series
import com.k2.consolelauncher.core.model.smart.yearRange
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.core.presentation.components.settingsColumn
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.shortcuts.presentation.openShortcutMenu
import org.koin.compose.viewmodel.koinViewModel

/**
 * Menu tab that edits one shortcut's smart-folder rules through [SmartRulesViewModel].
 */
class ShortcutSmartRulesTab(val shortcutKey: ShortcutId) :
  ShortcutTab(ShortcutMenuTab.SmartRules) {
  /**
   * Wires the view model into the stateless content. Duplicating reports a new id, and the
   * navigator then opens that new shortcut's menu directly on its smart rules tab.
   */
  @Composable
  override fun Content() {
    val navigator = LocalAppNavigator.current
    val viewModel = koinViewModel<SmartRulesViewModel>()
    // Keyed on shortcutKey, so reusing this tab for another shortcut sets the folder again. The
    // effect runs after the first composition, so the first frame shows whatever state the view
    // model already held.
    LaunchedEffect(shortcutKey) { viewModel.setFolderId(shortcutKey.value) }
    // Arguments are positional and must follow SmartRulesTabContent's parameter order. The series,
    // developer and publisher handlers share the type (String?) -> Unit, so swapping two of them
    // would still compile.
    SmartRulesTabContent(
      viewModel.state,
      viewModel::onGenres,
      viewModel::onMinPlayers,
      viewModel::onMode,
      viewModel::onPlatforms,
      viewModel::onYears,
      viewModel::onSeries,
      viewModel::onDeveloper,
      viewModel::onPublisher,
      viewModel::onHistory,
      viewModel::onBySystem,
      viewModel::onClearHidden,
      // Opens the smart rules tab of the shortcut the view model reports back.
      { viewModel.onDuplicate { newId -> navigator.openShortcutMenu(newId.value, ShortcutMenuTab.SmartRules) } },
    )
  }
}

/**
 * Renders the header, the rule rows and the options as three settings groups, and then whichever
 * dialog is open. Every change goes out through the callbacks, and nothing in the spec is mutated
 * here.
 */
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
    onBySystemChange: (Boolean) -> Unit,
    onClearHidden: (String) -> Unit,
    onDuplicate: () -> Unit,
) {
    val facets = state.facets
    val spec = state.spec
    // A saveable value, so an open dialog comes back after the activity is recreated. Null means
    // no dialog is shown.
    var dialog by rememberSaveable { mutableStateOf<RuleChoice?>(null) }
    val anyLabel = stringResource(R.string.smart_rule_any)
    val context = LocalContext.current
    // Built-in folders are read-only, so a click on them leaves the dialog closed.
    val onRuleClick = { choice: RuleChoice -> if (!state.builtIn) dialog = choice }
    // A null trailing slot removes the chevron, so read-only rows do not look tappable.
    val trailing: (@Composable () -> Unit)? = if (state.builtIn) {
        null
    } else {
        { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(defaultPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        settingsColumn(null) { SmartRulesHeader(state) }
        settingsColumn(null) { RuleSelectorItems(state, spec, context, anyLabel, trailing, onRuleClick) }
        settingsColumn(null) { SmartRulesOptions(state, spec, onBySystemChange, onClearHidden, onDuplicate) }
    }
    // Each dialog's last argument closes it by clearing the choice. The change callbacks are
    // passed straight through and do not reset the choice here.
    when (dialog) {
        null -> {}
        RuleChoice.Genre -> CheckListDialog(
            stringResource(R.string.smart_rule_genres),
            SmartGenre.entries,
            { context.getString(genreLabelRes(it)) },
            spec.genres,
            onGenresChange,
            { dialog = null },
        )
        // Offers 2, 3 and 4 players plus a trailing null entry labelled "any", which clears the
        // rule. The key lambda turns 3 into "3" and null into a null key.
        RuleChoice.Players -> RadioListDialog(
            stringResource(R.string.smart_rule_min_players),
            sizeOptions + listOf(null),
            { count -> count?.let { context.getString(R.string.smart_rule_players_value, it) } ?: anyLabel },
            { it?.toString() },
            spec.minPlayers,
            onMinPlayersChange,
            { dialog = null },
        )
        // Lists every play mode plus null for "any". Each mode is labelled through its enum name,
        // which also serves as its key.
        RuleChoice.Mode -> RadioListDialog(
            stringResource(R.string.smart_rule_play_mode),
            SmartPlayMode.entries + listOf(null),
            { mode -> mode?.let { context.getString(R.string.smart_rule_play_mode_value, it.name) } ?: anyLabel },
            { it?.name },
            spec.mode,
            onModeChange,
            { dialog = null },
        )
        // Merges the selected platforms with the facet platforms. A selected platform that no
        // facet reports any more then still appears and can be unchecked. distinct() drops the
        // overlap, and sorted() orders the raw ids rather than their labels.
        RuleChoice.Platform -> CheckListDialog(
            stringResource(R.string.smart_rule_platforms),
            (spec.platforms + facets.platforms).distinct().sorted(),
            { state.platformLabel(it) },
            spec.platforms,
            onPlatformsChange,
            { dialog = null },
        )
        RuleChoice.Decade -> {
            // Only a range spanning exactly one decade counts as a selected decade.
            val selectedDecade = spec.yearRange?.from?.takeIf { spec.yearRange?.to == it + 9 }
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
        // Series, developer and publisher share SmartRuleSelector, which takes the known values
        // from the facets.
        RuleChoice.Series -> SmartRuleSelector(
            R.string.smart_rule_series, spec.series,
            facets.series, anyLabel, onSeriesChange, { dialog = null },
        )
        RuleChoice.Developer -> SmartRuleSelector(
            R.string.smart_rule_developer, spec.findDeveloper(),
            facets.developers, anyLabel, onDeveloperChange, { dialog = null },
        )
        RuleChoice.Publisher -> SmartRuleSelector(
            R.string.smart_rule_publisher, spec.publisher,
            facets.publishers, anyLabel, onPublisherChange, { dialog = null },
        )
        // History entries are labelled through historyLabelRes, and null is labelled "any" as in
        // the other radio dialogs.
        RuleChoice.History -> RadioListDialog(
            stringResource(R.string.smart_rule_history),
            SmartHistory.entries + listOf(null),
            { history -> history?.let { context.getString(historyLabelRes(it)) } ?: anyLabel },
            { it?.name },
            spec.history,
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
    // Example: current "B" and options ["C","A","B"] become ["B","C","A"] after distinct(), then
    // ["A","B","C"] after sorting, then ["A","B","C",null]. The sort is natural String order, so
    // it is case-sensitive. Adding current first keeps a value that is missing from options
    // selectable.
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

/** How many shortcuts the rules match, and how many rules the spec holds. */
@Composable
private fun SmartRulesHeader(state: SmartRulesState) {
    // Counts the spec's conditions. With zero conditions the subtitle is null, so only the title
    // shows.
    val ruleCount = state.spec.conditions.size
    settingsMenu(
        title = state.matchCount?.let { stringResource(R.string.smart_rule_match_count, it) } ?: "",
        subtitle = if (ruleCount > 0) stringResource(R.string.smart_rule_rule_count, ruleCount) else null,
        icon = Icons.Rounded.FilterAlt,
    )
}

/**
 * One row per rule, showing the spec's value or [anyLabel] when unset; the platform, series,
 * developer and publisher rows appear only when the facets or the spec give them something to show.
 */
@Composable
private fun RuleSelectorItems(
    state: SmartRulesState,
    spec: SmartFolderSpec,
    context: Context,
    anyLabel: String,
    trailing: (@Composable () -> Unit)?,
    onRuleClick: (RuleChoice) -> Unit,
) {
    val facets = state.facets
    // Selected genres are joined with the default ", " separator and their localized labels. An
    // empty set shows anyLabel.
    settingsMenu(
        title = stringResource(R.string.smart_rule_genres),
        subtitle = spec.genres.takeIf { it.isNotEmpty() }?.joinToString { context.getString(genreLabelRes(it)) } ?: anyLabel,
        icon = Icons.Rounded.Category,
        onClick = { onRuleClick(RuleChoice.Genre) },
        trailing = trailing,
    )
    settingsMenu(
        title = stringResource(R.string.smart_rule_min_players),
        subtitle = spec.minPlayers?.let { stringResource(R.string.smart_rule_players_value, it) } ?: anyLabel,
        icon = Icons.Rounded.FilterList,
        onClick = { onRuleClick(RuleChoice.Players) },
        trailing = trailing,
    )
    settingsMenu(
        title = stringResource(R.string.smart_rule_play_mode),
        subtitle = spec.mode?.let { stringResource(R.string.smart_rule_play_mode_value, it.name) } ?: anyLabel,
        icon = Icons.AutoMirrored.Rounded.List,
        onClick = { onRuleClick(RuleChoice.Mode) },
        trailing = trailing,
    )
    // The row is shown when facets offer platforms or the spec already selects some, so an
    // existing selection stays visible and editable.
    if (facets.platforms.isNotEmpty() || spec.platforms.isNotEmpty()) {
        settingsMenu(
            title = stringResource(R.string.smart_rule_platforms),
            subtitle = spec.platforms.takeIf { it.isNotEmpty() }?.joinToString { state.platformLabel(it) } ?: anyLabel,
            icon = Icons.Rounded.SportsEsports,
            onClick = { onRuleClick(RuleChoice.Platform) },
            trailing = trailing,
        )
    }
    val years = spec.yearRange
    val from = years?.from
    val to = years?.to
    // A range of exactly ten years shows as a decade; open ends show as a half range.
    val yearLabel = when {
        years == null -> anyLabel
        // The decade case must come before the general range. 2000–2009 shows as the decade
        // string, 1995–2003 as "1995–2003", from 2000 alone as "2000–", and to 1999 alone as
        // "–1999". A range with both ends null falls to the year-any string, not anyLabel.
        from != null && to == from + 9 -> stringResource(R.string.smart_rule_decade_value, from)
        from != null && to != null -> "$from\u2013$to"
        from != null -> "$from\u2013"
        to != null -> "\u2013$to"
        else -> stringResource(R.string.smart_rule_year_any)
    }
    settingsMenu(
        title = stringResource(R.string.smart_rule_year_range),
        subtitle = yearLabel,
        icon = Icons.Rounded.DateRange,
        onClick = { onRuleClick(RuleChoice.Decade) },
        trailing = trailing,
    )
    // As with platforms, the row is shown if there is something to pick or a value is already set.
    if (facets.series.isNotEmpty() || spec.series != null) {
        settingsMenu(
            title = stringResource(R.string.smart_rule_series),
            subtitle = spec.series ?: anyLabel,
            icon = Icons.AutoMirrored.Rounded.List,
            onClick = { onRuleClick(RuleChoice.Series) },
            trailing = trailing,
        )
    }
    // findDeveloper() is called once for this visibility check and again for the subtitle.
    if (facets.developers.isNotEmpty() || spec.findDeveloper() != null) {
        settingsMenu(
            title = stringResource(R.string.smart_rule_developer),
            subtitle = spec.findDeveloper() ?: anyLabel,
            icon = Icons.Rounded.Code,
            onClick = { onRuleClick(RuleChoice.Developer) },
            trailing = trailing,
        )
    }
    if (facets.publishers.isNotEmpty() || spec.publisher != null) {
        settingsMenu(
            title = stringResource(R.string.smart_rule_publisher),
            subtitle = spec.publisher ?: anyLabel,
            icon = Icons.Rounded.Store,
            onClick = { onRuleClick(RuleChoice.Publisher) },
            trailing = trailing,
        )
    }
    // The history row is always shown, because its options come from the SmartHistory enum rather
    // than from facets.
    settingsMenu(
        title = stringResource(R.string.smart_rule_history),
        subtitle = spec.history?.let { stringResource(historyLabelRes(it)) } ?: anyLabel,
        icon = Icons.Rounded.History,
        onClick = { onRuleClick(RuleChoice.History) },
        trailing = trailing,
    )
}

/** The by-system switch, clearing the hidden games and duplicating the folder. */
@Composable
private fun SmartRulesOptions(
    state: SmartRulesState,
    spec: SmartFolderSpec,
    onBySystemChange: (Boolean) -> Unit,
    onClearHidden: (String) -> Unit,
    onDuplicate: () -> Unit,
) {
    // The switch stays visible for built-in folders but is disabled, unlike the rule rows, which
    // only ignore clicks.
    settingsMenu(
        title = stringResource(R.string.smart_rule_by_system),
        icon = Icons.Rounded.SportsEsports,
        checked = spec.bySystem,
        onCheckedChange = onBySystemChange,
        enabled = !state.builtIn,
    )
    // The local copy allows a smart cast to non-null inside the onClick lambda.
    val folderId = state.folderId
    // Needs a folder id, at least one hidden entry and a folder that is not built-in. The subtitle
    // shows how many entries are hidden.
    if (folderId != null && spec.hidden.isNotEmpty() && !state.builtIn) {
        settingsMenu(
            title = stringResource(R.string.smart_rule_clear_hidden),
            subtitle = stringResource(R.string.smart_rule_hidden_count, spec.hidden.size),
            icon = Icons.Rounded.VisibilityOff,
            onClick = { onClearHidden(folderId) },
        )
    }
    // Duplicate is offered even for built-in folders, so a read-only folder can be copied and then
    // edited.
    settingsMenu(
        title = stringResource(R.string.smart_rule_duplicate),
        icon = Icons.Rounded.ContentCopy,
        onClick = onDuplicate,
    )
}

// First years of the selectable decades.
val decadeYears = listOf(1970, 1980, 1990, 2000, 2010, 2020)

/**
 * Minimum-player counts offered in the players dialog, which appends null for "any".
 */
val sizeOptions = listOf(2, 3, 4)

/**
 * Maps each genre to its string resource. The `when` is exhaustive with no else branch, so a new
 * SmartGenre entry will not compile until it is mapped here.
 */
fun genreLabelRes(genre: SmartGenre) = when (genre) {
    SmartGenre.Action -> R.string.smart_genre_action
    SmartGenre.Adventure -> R.string.smart_genre_adventure
    SmartGenre.Fighting -> R.string.smart_genre_fighting
    SmartGenre.Platformer -> R.string.smart_genre_platformer
    SmartGenre.Puzzle -> R.string.smart_genre_puzzle
    SmartGenre.Racing -> R.string.smart_genre_racing
    SmartGenre.Rpg -> R.string.smart_genre_rpg
    SmartGenre.Shooter -> R.string.smart_genre_shooter
    SmartGenre.Simulation -> R.string.smart_genre_simulation
    SmartGenre.Sports -> R.string.smart_genre_sports
    SmartGenre.Strategy -> R.string.smart_genre_strategy
    SmartGenre.Party -> R.string.smart_genre_party
    SmartGenre.Music -> R.string.smart_genre_music
}

/**
 * Maps each history option to its string resource. This `when` is also exhaustive, so a new
 * SmartHistory entry must be added here before the code compiles.
 */
fun historyLabelRes(history: SmartHistory) = when (history) {
    SmartHistory.RECENT -> R.string.smart_history_recent
    SmartHistory.MOST_PLAYED -> R.string.smart_history_most_played
    SmartHistory.GROUPS -> R.string.smart_history_groups
    SmartHistory.STALE -> R.string.smart_history_stale
    SmartHistory.NEVER -> R.string.smart_history_never
}
