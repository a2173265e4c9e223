/*
 * Lays out the settings screen: a header, then a row holding the page rail beside the open page,
 * or the search field and its results in place of the page. SettingsShell reads the navigator and
 * settings index from composition locals. It builds the advanced-settings set through the gate and
 * provides it, with focus restoration, to everything it draws. It also maps gamepad key presses to
 * page cycling, search and back. SettingsRail draws one row per page and writes the focused or
 * hovered row into hoveredPage. The integer counters refocusRequests, paneRefocus and pageRefocus
 * work as triggers: raising one reruns the effect keyed on it, and only values above zero move
 * focus.
 */
package com.k2.consolelauncher.settings.presentation

import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState
import com.k2.consolelauncher.core.presentation.components.LocalSettingsFocusRestoration
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTarget
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.settings.LocalAdvancedSettings
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate
import com.k2.consolelauncher.settings.domain.SettingsIndex
import com.k2.consolelauncher.settings.domain.SettingsKeyCommand
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.domain.SettingsSearchGroup
import com.k2.consolelauncher.settings.domain.keyToCommand
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/** One page on the settings rail: its id, title, icon, group and optional description. */
data class SettingsRailPage(
    val id: SettingsPageId,
    val title: String,
    val icon: Painter,
    val group: SettingsGroup,
    @StringRes val descriptionRes: Int?,
)

/** The settings index of the open settings host; empty outside one. */
val LocalSettingsIndex = staticCompositionLocalOf { SettingsIndex(emptyList()) }

/** Extra scroll room past the last row of a settings page, so the focused row clears the bottom edge. */
val settingsScrollClearance: Dp = 96.dp

/** Pages whose top scene the companion screen does not show: the home editor pages, which preview themselves. */
val scenelessPages: Set<SettingsPageId> =
    setOf(SettingsPageId("HomeScreen"), SettingsPageId("Drawer"), SettingsPageId("Folders"), SettingsPageId("TopScreen"))

/**
 * The settings frame: the page rail (System / Look / Games / You) beside the open page, or one of
 * them at a time in single-pane mode; while [searchActive] holds, the search field and its results
 * take the place of the page. Gamepad keys: L1/R1 cycle pages, X opens search, B goes back.
 */
@Composable
internal fun SettingsShell(
    modifier: Modifier,
    singlePane: Boolean,
    railPages: List<SettingsRailPage>,
    railWidth: Dp,
    compactRail: Boolean,
    currentPage: SettingsPageId,
    routes: List<SettingsRoute>,
    currentRoute: () -> SettingsRoute,
    searchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    searchGroups: List<SettingsSearchGroup>,
    searchTarget: MutableState<SettingsSearchTarget?>,
    hoveredPage: MutableState<SettingsPageId?>,
    focusRestoration: SettingsFocusRestoration,
    predictiveBack: PredictiveBackPopState,
    refocusRequests: MutableIntState,
    paneRefocus: MutableIntState,
    pageRefocus: MutableIntState,
    advancedPrompt: MutableState<Boolean>,
    pendingAdvancedKey: MutableState<String?>,
    advancedGate: AdvancedSettingsGate,
    showAdvanced: Boolean,
    resources: Resources,
    header: @Composable (Modifier) -> Unit,
    footer: @Composable (Modifier) -> Unit,
    onLeave: () -> Unit,
    onCyclePage: (Int) -> Unit,
    onSelectSetting: (SettingDef) -> Unit,
    pageContent: @Composable (SettingsRoute) -> Unit,
    resultsContent: @Composable (SettingsRoute, @Composable (Modifier) -> Unit) -> Unit,
) {
    val navigator = LocalSettingsNavigator.current
    val searching = searchActive.value
    // The top of the back stack decides what the pane shows; routes must not be empty, since
    // last() throws on an empty list.
    val route = routes.last()
    val index = LocalSettingsIndex.current
    // Opening at an advanced setting shows the advanced rows and then targets the setting.
    val advancedShown = showAdvanced || advancedPrompt.value
    // Keyed on both values, so the effect reruns when the advanced rows become visible or a new
    // key arrives. For example, with pendingAdvancedKey "x" and advancedShown false it does
    // nothing; once advancedPrompt turns true it runs again, clears the key and selects the
    // setting. The key is cleared before the lookup, so each key is acted on once, and an unknown
    // key is simply dropped.
    LaunchedEffect(advancedShown, pendingAdvancedKey.value) {
        val key = pendingAdvancedKey.value
        if (advancedShown && key != null) {
            pendingAdvancedKey.value = null
            index.findSetting(key)?.let(onSelectSetting)
        }
    }
    // The trailing lambda, when the gate calls it, sets advancedPrompt and bumps refocusRequests.
    // On the next composition advancedShown is true, and the gate receives the new counter value.
    val advanced = advancedGate.buildAdvancedSettings(
        currentPage.name,
        advancedShown,
        refocusRequests.intValue,
    ) {
        advancedPrompt.value = true
        refocusRequests.intValue = refocusRequests.intValue + 1
    }
    // While search is open the predictive back gesture closes it; otherwise back walks the stack.
    BackHandler(enabled = !searching) { navigator.pop() }
    // Preview handlers run before the focused row sees the key, so these commands take priority
    // over the rows. Only KeyDown acts, so one press fires once and its KeyUp passes on. Returning
    // true consumes the key; a key code with no command (null) falls through to the rows.
    val onKey = Modifier.onPreviewKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
        when (event.nativeKeyEvent.keyCode.keyToCommand()) {
            SettingsKeyCommand.NextPage -> { onCyclePage(1); true }
            SettingsKeyCommand.PreviousPage -> { onCyclePage(-1); true }
            // Setting searchActive swaps the pane to the search field on recomposition, and it
            // also disables the BackHandler above.
            SettingsKeyCommand.Find -> { searchActive.value = true; true }
            // This pops the navigator whether or not search is open, unlike the system back
            // handler above.
            SettingsKeyCommand.Back -> { navigator.pop(); true }
            null -> false
        }
    }
    // Everything composed inside, including the header, the rail and the page content, sees this
    // composition's advanced set and focus restoration.
    CompositionLocalProvider(
        LocalAdvancedSettings provides advanced,
        LocalSettingsFocusRestoration provides focusRestoration,
    ) {
        Column(
            modifier = modifier.fillMaxSize().predictiveBackPopModifier(predictiveBack).then(onKey).testTag("settings-shell"),
        ) {
            header(Modifier.fillMaxWidth())
            Row(Modifier.weight(1f).fillMaxWidth()) {
                // In two-pane mode the rail always shows. In single-pane mode it shows only on the
                // Categories route with search closed. For example, singlePane true with route
                // Categories and no search gives a full-screen rail and no pane; singlePane true
                // with search open hides the rail and shows the search pane.
                val showRail = !singlePane || (!searching && route == SettingsRoute.Categories)
                if (showRail) {
                    SettingsRail(
                        pages = railPages,
                        currentPage = currentPage,
                        compact = compactRail && !singlePane,
                        hoveredPage = hoveredPage,
                        pageRefocus = pageRefocus,
                        onOpen = navigator.openPage,
                        modifier = if (singlePane) Modifier.fillMaxSize() else Modifier.width(railWidth).fillMaxHeight(),
                    )
                }
                // In single-pane mode exactly one of rail and pane is shown; in two-pane mode both
                // are.
                if (!showRail || !singlePane) {
                    Box(Modifier.weight(1f).fillMaxHeight().focusGroup()) {
                        if (searching) {
                            Column(Modifier.fillMaxSize()) {
                                SettingsSearchField(searchQuery.value, { searchQuery.value = it }, Modifier.padding(16.dp))
                                // resultsContent receives a lambda and decides where the results
                                // go and with which modifier. Hits from all groups are flattened
                                // in group order. A page missing from the rail is titled by its
                                // raw id name.
                                resultsContent(route) { resultsModifier ->
                                    SettingsSearchResults(
                                        query = searchQuery.value,
                                        hits = searchGroups.flatMap { it.hits },
                                        onOpen = onSelectSetting,
                                        pageTitle = { id -> railPages.firstOrNull { it.id == id }?.title ?: id.name },
                                        modifier = resultsModifier,
                                    )
                                }
                            }
                        } else {
                            val paneFocus = remember { FocusRequester() }
                            // The initial value 0 leaves focus alone, so composing the page does
                            // not pull focus into it; each later increment asks for focus.
                            // runCatching absorbs the exception requestFocus throws when the
                            // requester is not attached yet.
                            LaunchedEffect(paneRefocus.intValue) {
                                if (paneRefocus.intValue > 0) runCatching { paneFocus.requestFocus() }
                            }
                            Box(Modifier.fillMaxSize().focusRequester(paneFocus).focusGroup()) {
                                pageContent(currentRoute())
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The page rail: one row per page, groups apart; focusing or hovering a row previews its scene. */
@Composable
private fun SettingsRail(
    pages: List<SettingsRailPage>,
    currentPage: SettingsPageId,
    compact: Boolean,
    hoveredPage: MutableState<SettingsPageId?>,
    pageRefocus: MutableIntState,
    onOpen: (SettingsPageId) -> Unit,
    modifier: Modifier,
) {
    val tokens = LocalThemeTokens.current
    val selectedFocus = remember { FocusRequester() }
    // This uses the same counter pattern as the page pane. The requester is attached only to the
    // selected row, so if no page matches currentPage the request fails and runCatching swallows
    // the error.
    LaunchedEffect(pageRefocus.intValue) {
        if (pageRefocus.intValue > 0) runCatching { selectedFocus.requestFocus() }
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp).focusGroup().testTag("settings-rail"),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // A 12 dp gap goes wherever two neighbouring pages differ in group. Pages are expected in
        // group order; an interleaved list would get a gap at every change.
        pages.forEachIndexed { i, page ->
            if (i > 0 && pages[i - 1].group != page.group) {
                Spacer(Modifier.height(12.dp))
            }
            // One interaction source per row, shared by hoverable and clickable, so that both
            // focus and hover state are tracked from it.
            val interaction = remember { MutableInteractionSource() }
            val focused by interaction.collectIsFocusedAsState()
            val hovered by interaction.collectIsHoveredAsState()
            // Gaining focus or hover claims hoveredPage for this row. Losing both clears it only
            // if it still names this row, so when focus moves from row A to row B, A's clear
            // cannot wipe B's claim whichever effect runs first.
            LaunchedEffect(focused || hovered) {
                if (focused || hovered) {
                    hoveredPage.value = page.id
                } else if (hoveredPage.value == page.id) {
                    hoveredPage.value = null
                }
            }
            val selected = page.id == currentPage
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = when {
                    // Focus wins over selection: a row that is both selected and focused gets the
                    // accent at 25 percent alpha, not the surface colour.
                    focused -> tokens.colors.accent.copy(alpha = 0.25f)
                    selected -> tokens.colors.surface
                    else -> Color.Transparent
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .then(if (selected) Modifier.focusRequester(selectedFocus) else Modifier)
                    .hoverable(interaction)
                    .clickable(interactionSource = interaction, indication = null) { onOpen(page.id) }
                    .testTag("settings-rail-${page.id.name}"),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The compact rail hides the title text, so the icon carries the title as its
                    // content description; with the text visible the icon stays unlabelled.
                    Icon(page.icon, contentDescription = if (compact) page.title else null, Modifier.size(24.dp), tint = tokens.colors.accent)
                    if (!compact) {
                        Spacer(Modifier.width(12.dp))
                        Text(page.title, color = tokens.colors.title, style = tokens.typography.body)
                    }
                }
            }
        }
    }
}
