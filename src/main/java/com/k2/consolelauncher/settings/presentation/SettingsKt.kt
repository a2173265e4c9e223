package com.k2.consolelauncher.settings.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.insetsBounds
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.core.presentation.components.LocalSettingsSearchTarget
import com.k2.consolelauncher.core.presentation.components.SettingsFocusRestoration
import com.k2.consolelauncher.core.presentation.components.SettingsPage
import com.k2.consolelauncher.core.presentation.components.SettingsSearchTarget
import com.k2.consolelauncher.core.presentation.components.verticalScrollWithClearance
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.settings.LocalSettingsPaneNavigation
import com.k2.consolelauncher.core.presentation.settings.LocalOpenSettingsPage
import com.k2.consolelauncher.core.presentation.settings.contributionsLocal
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions
import com.k2.consolelauncher.settings.domain.AdvancedSettingsGate
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.settings.domain.SettingsBackAction
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SettingsIndex
import com.k2.consolelauncher.settings.domain.SettingsNavState
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.domain.buildSearchableSettings
import com.k2.consolelauncher.settings.domain.searchSettings
import com.k2.consolelauncher.settings.domain.surfaceForPage
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettings
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationPane
import com.k2.consolelauncher.settings.presentation.customize.IconPackDetailPane
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPane
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPane
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPage
import com.k2.consolelauncher.settings.presentation.customize.tabForKey
import com.k2.consolelauncher.settings.presentation.media.MediaPaneContent
import com.k2.consolelauncher.settings.presentation.media.MixImagesNestedPane
import com.k2.consolelauncher.settings.presentation.media.screenMediaPaneByKey
import com.k2.consolelauncher.settings.presentation.pages.AboutPage
import com.k2.consolelauncher.settings.presentation.pages.AccountKind
import com.k2.consolelauncher.settings.presentation.pages.AccountPaneContent
import com.k2.consolelauncher.settings.presentation.pages.AccountsPage
import com.k2.consolelauncher.settings.presentation.pages.ConsoleThemesPage
import com.k2.consolelauncher.settings.presentation.pages.DisplayPage
import com.k2.consolelauncher.settings.presentation.pages.DrawerPage
import com.k2.consolelauncher.settings.presentation.pages.FoldersPage
import com.k2.consolelauncher.settings.presentation.pages.GeneralPage
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPage
import com.k2.consolelauncher.settings.presentation.pages.LibraryPage
import com.k2.consolelauncher.settings.presentation.pages.LibraryPane
import com.k2.consolelauncher.settings.presentation.pages.LibraryPaneContent
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPage
import com.k2.consolelauncher.settings.presentation.pages.RegionOrderPane
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPage
import com.k2.consolelauncher.settings.presentation.pages.SettingsPane
import com.k2.consolelauncher.settings.presentation.pages.SoundPage
import com.k2.consolelauncher.settings.presentation.pages.SoundsPane
import com.k2.consolelauncher.settings.presentation.pages.StoragePane
import com.k2.consolelauncher.settings.presentation.pages.ThemePage
import com.k2.consolelauncher.settings.presentation.pages.TopScreenPage
import com.k2.consolelauncher.settings.presentation.pages.accountSettingDef
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClWidthClass
import com.k2.consolelauncher.ui.theme.clWindowClassOf
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.currentWindowSize
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

private val defaultRailPages = SettingsPageId.allIds().filter { surfaceForPage(it.name) == null }

val navStateSaver = Saver<SettingsNavState, String>(
    save = { it.serialize() },
    restore = { SettingsNavState.restore(it) },
)

@Composable
fun SettingsHost(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    showTopScene: Boolean,
    advancedKeys: Set<SettingAvailability>,
    showAdvanced: Boolean,
    onLeave: () -> Unit,
    startPage: SettingsPageId,
    startInPage: Boolean,
    targetSettingKey: String?,
    contributions: SettingsContributions,
    header: @Composable (Modifier) -> Unit = {},
    footer: @Composable (Modifier) -> Unit = {},
) {
    val effects = LocalSoundEffects.current
    val (widthDp, heightDp) = currentWindowSize()
    // Portrait or narrow windows show one pane at a time.
    val singlePane = remember(widthDp, heightDp) {
        widthDp > 0f && heightDp > widthDp || widthDp > 0f && widthDp < 600f
    }
    val pages = remember(contributions) { SettingsPages(contributions.pages) }
    val index = remember(contributions) { SettingsIndex(contributions.allItems() + SettingsCatalog.allSections) }
    val def = remember(targetSettingKey, index) { index.findSetting(targetSettingKey) }
    val gate = remember(index, advancedKeys) { AdvancedSettingsGate(index, advancedKeys) }
    val advancedHidden = if (def != null) !showAdvanced && def.advanced else false
    val advancedPrompt = rememberSaveable { mutableStateOf(advancedHidden) }
    val pendingAdvancedKey = rememberSaveable { mutableStateOf(if (advancedHidden) def?.key else null) }
    val refocusRequests = rememberSaveable { mutableIntStateOf(0) }
    val state = rememberSaveable(saver = navStateSaver) {
        SettingsNavState(startPage, startInPage, targetSettingKey, index)
    }
    val currentPage = state.pageId.value
    val railWidth = remember(widthDp, heightDp) {
        if (clWindowClassOf(widthDp, heightDp).width < ClWidthClass.Expanded) 104.dp else 220.dp
    }
    val compactRail = remember(widthDp, heightDp) {
        clWindowClassOf(widthDp, heightDp).width < ClWidthClass.Expanded
    }
    val displayedRoutes = if (!singlePane && state.currentRoutes.last() == SettingsRoute.Categories) {
        state.currentRoutes + SettingsRoute.Page(currentPage)
    } else {
        state.currentRoutes
    }
    // In two-pane mode the rail lists categories, so a bare Categories route is replaced by the
    // current page; the displayed list above covers the frame before this effect runs.
    LaunchedEffect(singlePane, state) {
        if (!singlePane && state.currentRoutes.last() == SettingsRoute.Categories) {
            state.navigateToPage(state.pageName())
        }
    }
    val railPages = visiblePages(pages).map { id ->
        val spec = pages.findPage(id.name)!!
        SettingsRailPage(id, stringResource(spec.title), rememberVectorPainter(pages.iconFor(id.name)), spec.group, spec.subtitle)
    }
    val searchActiveState = rememberSaveable { mutableStateOf(false) }
    val queryState = rememberSaveable { mutableStateOf("") }
    val searchTargetState = remember {
        mutableStateOf(
            def?.takeUnless { advancedHidden }?.let { SettingsSearchTarget(it.key, it.section?.key) }
        )
    }
    val focusKey = rememberSaveable { mutableStateOf("") }
    val hoveredPage = remember { mutableStateOf<SettingsPageId?>(null) }
    val companion: SettingsCompanion? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    LaunchedEffect(currentPage) {
        hoveredPage.value = null
    }
    val topScene: SettingsTopScene? = if (showTopScene) {
        val hovered = hoveredPage.value
        val route = state.currentRoutes.last()
        if (route !is SettingsRoute.HomeEditor) {
            val pageId = hovered ?: currentPage
            if (pageId !in scenelessPages) {
                val spec = pages.findPage(pageId.name)
                if (spec != null) {
                    SettingsTopScene(pageId, spec.title, spec.subtitle, pages.iconFor(pageId.name))
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }
    LaunchedEffect(companion, topScene) {
        companion?.setTopScene(topScene)
    }
    DisposableEffect(companion) {
        onDispose { companion?.setTopScene(null) }
    }
    val onFocusRestored = remember(focusKey) { { key: String, _: Boolean -> focusKey.value = key } }
    val restoration = SettingsFocusRestoration(focusKey.value, onFocusRestored)
    val paneRefocus = remember { mutableIntStateOf(0) }
    val pageRefocus = remember { mutableIntStateOf(0) }
    val resources = LocalResources.current
    val configuration = LocalConfiguration.current
    val entries = remember(configuration, index) { buildSearchableSettings(index.settings) { resources.getString(it) } }
    val groups = remember(queryState.value, entries, advancedKeys, pages) {
        searchSettings(queryState.value, entries, advancedKeys) { pages.pageIndex(it.name) }
    }
    val searchTarget = searchTargetState.value
    LaunchedEffect(searchTarget) {
        if (searchTarget != null && searchTargetState.value !== searchTarget) {
            searchTargetState.value = searchTarget
        }
    }
    val currentRoute = remember(state) { { state.currentRoutes.last() } }
    val predictiveBack = rememberPredictiveBackPop(isSearchActive(searchActiveState)) {
        handleBack(state, singlePane, searchActiveState, queryState, searchTargetState)
    }
    val navigator = remember(state, singlePane) {
        SettingsNavigator(
            { route: SettingsRoute -> state.routes.value = state.currentRoutes + route },
            { if (!handleBack(state, singlePane, searchActiveState, queryState, searchTargetState)) onBack() },
            { nested: SettingsRoute.Nested -> state.pushNested(nested.key) },
            { id: SettingsPageId -> navigateToPage(state, effects, searchTargetState, searchActiveState, queryState, pageRefocus, id) },
        )
    }
    val openNestedPane = remember(state) { state::pushNested }
    val openSettingsPage = remember(searchActiveState, queryState, state, effects) {
        { id: SettingsPageId -> navigateToPage(state, effects, searchTargetState, searchActiveState, queryState, pageRefocus, id) }
    }
    CompositionLocalProvider(
        LocalSettingsNavigator provides navigator,
        LocalSettingsSearchTarget provides searchTargetState.value,
        contributionsLocal provides contributions,
        LocalSettingsIndex provides index,
        LocalSettingsPaneNavigation provides openNestedPane,
        LocalOpenSettingsPage provides openSettingsPage,
    ) {
        SettingsShell(
            modifier = modifier,
            singlePane = singlePane,
            railPages = railPages,
            railWidth = railWidth,
            compactRail = compactRail,
            currentPage = currentPage,
            routes = displayedRoutes,
            currentRoute = currentRoute,
            searchActive = searchActiveState,
            searchQuery = queryState,
            searchGroups = groups,
            searchTarget = searchTargetState,
            hoveredPage = hoveredPage,
            focusRestoration = restoration,
            predictiveBack = predictiveBack,
            refocusRequests = refocusRequests,
            paneRefocus = paneRefocus,
            pageRefocus = pageRefocus,
            advancedPrompt = advancedPrompt,
            pendingAdvancedKey = pendingAdvancedKey,
            advancedGate = gate,
            showAdvanced = showAdvanced,
            resources = resources,
            header = header,
            footer = footer,
            onLeave = onLeave,
            onCyclePage = { step -> cycleSettingsPage(state, pages, effects, searchTargetState, pageRefocus, step) },
            onSelectSetting = { setting ->
                onSettingSelected(onBack, state, index, effects, searchActiveState, queryState, searchTargetState, setting)
            },
            pageContent = { route ->
                if (route is SettingsRoute.Page) {
                    SettingsPageScroll(route, { PageContent(route.id) }, compactRail, footer = footer)
                } else {
                    // Nested panes scroll themselves (SettingsPane), so they sit in a plain filled column.
                    Column(Modifier.fillMaxSize()) { RouteContent(route) }
                }
            },
            resultsContent = { route, content -> SettingsResults(route, compactRail, Modifier, content) },
        )
    }
}

fun handleBack(
    state: SettingsNavState,
    singlePane: Boolean,
    fd: MutableState<Boolean>,
    fd1: MutableState<String>,
    fd2: MutableState<SettingsSearchTarget?>,
): Boolean {
    val route = state.currentRoutes.last()
    val searchActive = isSearchActive(fd)
    // In two-pane mode the bottom two routes are Categories plus a page, so only routes above
    // those two can be popped; in single-pane mode only the root stays.
    val canPop = state.currentRoutes.size > if (!singlePane) 2 else 1
    // An open search is closed before any page is popped, so back first dismisses search and only
    // then walks the stack.
    val action = when {
        searchActive -> SettingsBackAction.CloseSearch
        canPop -> SettingsBackAction.ClosePage
        else -> SettingsBackAction.LeaveSettings
    }
    if (action == SettingsBackAction.ClosePage) {
        // The route captured above is the one being removed, so the Nested check below refers to
        // the pane just closed.
        state.routes.value = state.currentRoutes.dropLast(1)
    }
    return when (action) {
        SettingsBackAction.CloseSearch -> {
            fd.value = false
            fd1.value = ""
            true
        }
        SettingsBackAction.ClosePage -> {
            // Re-highlight the row that opened the nested pane.
            if (route is SettingsRoute.Nested) {
                fd2.value = SettingsSearchTarget(route.key, onReached = { fd2.value = null })
            }
            true
        }
        // False tells the caller that nothing was consumed; the navigator then calls onBack to
        // leave settings.
        SettingsBackAction.LeaveSettings -> false
    }
}

fun isSearchActive(fd: MutableState<Boolean>): Boolean {
    return fd.value
}

fun onSettingSelected(
    onBack: () -> Unit,
    state: SettingsNavState,
    index: SettingsIndex,
    effects: SoundEffects,
    fd: MutableState<Boolean>,
    fd1: MutableState<String>,
    fd2: MutableState<SettingsSearchTarget?>,
    def: SettingDef,
) {
    fd.value = false
    fd1.value = ""
    // This entry opens the customize view outside settings, so it leaves instead of navigating to
    // a row.
    if (def == SettingsCatalog.General.customize) {
        onBack.invoke()
        return
    }
    val page = def.page
    val surface = surfaceForPage(page)
    val section = def.section
    val key = def.key
    // Settings on a home editor page are shown in the editor route, pushed on top of the stack
    // with the nested path, rather than by switching the rail page.
    if (surface != null) {
        fd2.value = SettingsSearchTarget(key, section?.key, { fd2.value = null })
        val panes = index.pathTo(def)
        val editor = SettingsRoute.HomeEditor(surface.name, panes)
        state.routes.value = state.currentRoutes + editor
        return
    }
    // Read before navigateToPage changes currentPage, so the toggle sound plays only when the page
    // really changes.
    val samePage = page == state.pageName()
    state.navigateToPage(page)
    // Nested panes are pushed in path order so back pops them one by one toward the page.
    for (nested in index.pathTo(def)) {
        state.pushNested(nested)
    }
    // The target is set after navigation so the highlight lands on the row in the newly shown
    // pane; onConsumed clears it once used.
    fd2.value = SettingsSearchTarget(key, section?.key, { fd2.value = null })
    if (!samePage) {
        effects.playToggleButton()
    }
}

fun navigateToPage(
    state: SettingsNavState,
    effects: SoundEffects,
    fd: MutableState<SettingsSearchTarget?>,
    fd1: MutableState<Boolean>,
    fd2: MutableState<String>,
    yb: MutableIntState,
    s: SettingsPageId,
) {
    fd.value = null
    fd1.value = false
    fd2.value = ""
    val samePage = s == state.pageId.value
    state.navigateToPage(s.name)
    if (!samePage) {
        effects.playToggleButton()
    }
    // Bumping the counter asks the page to take focus again even when the same page is chosen.
    yb.intValue = yb.intValue + 1
}

@Composable
fun RouteContent(route: SettingsRoute) {
    when (route) {
        is SettingsRoute.Nested -> {
            val key = route.key
            when (key) {
                SettingsCatalog.Scraping.regionPriority.key -> RegionOrderPane()
                SettingsCatalog.Theme.colourSection.key -> SettingsPane {
                    CustomThemeSettings()
                }
                SettingsCatalog.Audio.sounds.key -> SoundsPane()
                SettingsCatalog.Library.artworkMix.key -> MixImagesNestedPane()
                else -> {
                    val contributions = contributionsLocal.current
                    // Contributed page panes are checked before contributed rows; the first match
                    // wins, then built-in tabs, accounts, library and media panes are tried in
                    // turn. No match shows nothing.
                    val pane = contributions.pages.firstNotNullOfOrNull { it.panes[key] }
                        ?: contributions.rows.firstNotNullOfOrNull { it.panes[key] }
                    pane?.let { SettingsPane { it() } }
                        ?: tabForKey(key)?.let { ThemeCustomizationPane(it) }
                        ?: AccountKind.entries.firstOrNull { accountSettingDef(it).key == key }?.let { AccountPaneContent(it) }
                        ?: LibraryPane.entries.firstOrNull { it.def.key == key }?.let { LibraryPaneContent(it) }
                        ?: screenMediaPaneByKey(key)?.let { MediaPaneContent(it) }
                }
            }
        }
        // Blank until it joins: MetaThemeVariantsPane(route.groupId) (MetaThemeVariantsPane.kt is out).
        is SettingsRoute.MetaThemeVariants -> Unit
        is SettingsRoute.WallpaperPackVariants -> WallpaperPackVariantsPane(route.packId)
        is SettingsRoute.WallpaperPackDetail -> WallpaperPackDetailPane(route.packId)
        is SettingsRoute.IconPackDetail -> IconPackDetailPane(route.folderName)
        is SettingsRoute.HomeEditor -> HomeEditorPage(HomeEditorSurface.fromName(route.surface), route.panes)
        SettingsRoute.Categories, is SettingsRoute.Page -> Unit
    }
}

@Composable
fun PageContent(pageId: SettingsPageId) {
    // Built-in pages are matched by id string; any other id falls back to a contributed page, and
    // an unknown id renders nothing.
    when (pageId.name) {
        "General" -> GeneralPage()
        "Display" -> DisplayPage()
        "Storage" -> StoragePane()
        "Sound" -> SoundPage()
        "Notifications" -> NotificationsPage()
        "Theme" -> ThemePage()
        "ConsoleThemes" -> ConsoleThemesPage()
        "HomeScreen" -> HomeScreenPage(isTv = false)
        "Drawer" -> DrawerPage()
        "Folders" -> FoldersPage()
        "TopScreen" -> TopScreenPage()
        "Library" -> LibraryPage()
        "Scraping" -> ScrapingPage()
        "Accounts" -> AccountsPage()
        "About" -> AboutPage()
        else -> contributionsLocal.current.pages.firstOrNull { it.key == pageId.name }?.content?.invoke()
    }
}

@Composable
fun SettingsPageScroll(
    route: SettingsRoute,
    content: @Composable () -> Unit,
    compact: Boolean,
    modifier: Modifier = Modifier,
    footer: @Composable (Modifier) -> Unit,
) {
    val scrollState = rememberScrollState()
    // Page content slides up and fades in each time the route changes.
    val entrance = rememberPageEntrance(route, false)
    val spec = rememberClMotion().spatialSpec<Float>(ClMotionSpeed.Default)
    val focusRequests = remember(route) { mutableIntStateOf(0) }
    val viewportTop = remember { mutableFloatStateOf(0f) }
    val focusedTop = remember(route) { mutableIntStateOf(-1) }
    val focusedBottom = remember(route) { mutableIntStateOf(Int.MAX_VALUE) }
    val scope = rememberCoroutineScope()
    val restored = remember { BooleanArray(1) }
    LaunchedEffect(route) {
        // The first run only marks the state as restored, so a saved scroll position survives
        // recreation; later route changes scroll back to the top.
        if (restored[0]) {
            scope.launch { scrollState.animateScrollTo(0, spec) }
        } else {
            restored[0] = true
        }
        // Resets the focused-row bounds: -1 and Int.MAX_VALUE mean no row has reported a position
        // for this route yet.
        focusedTop.intValue = -1
        focusedBottom.intValue = Int.MAX_VALUE
        // Changing the key below recreates the content, so focus is requested again on each route
        // change.
        focusRequests.intValue = focusRequests.intValue + 1
    }
    val edgePx = with(LocalDensity.current) { 16.dp.roundToPx() }
    val pageModifier = Modifier
        .fillMaxSize()
        .onGloballyPositioned { viewportTop.floatValue = it.positionInRoot().y }
        .onPreviewKeyEvent {
            // Returning true swallows key events while a scroll animates and no focused row is
            // known, so focus does not move through rows mid-scroll.
            scrollState.isScrollInProgress && focusedTop.intValue < 0 &&
                focusedBottom.intValue == Int.MAX_VALUE && viewportTop.floatValue >= 0f
        }
        .verticalScrollWithClearance(scrollState, settingsScrollClearance)
        .padding(horizontal = if (compact) 18.dp else 22.dp, vertical = 8.dp)
        .then(entrance)
    SettingsPage(1, pageModifier) {
        key(focusRequests.intValue) {
            content()
        }
        // The footer is shifted down by 16 dp, converted to pixels once above.
        footer(Modifier.offset { IntOffset(0, edgePx) })
    }
}

@Composable
fun SettingsScreen(startPage: SettingsPageId, startInPage: Boolean, targetSettingKey: String?, showAdvanced: Boolean) {
    val navigator = LocalAppNavigator.current
    LogOnLaunch("SettingsScreen")
    // The contributed pages and rows come from Koin, filtered for this release's features.
    val contributions = koinInject<SettingsContributions>()
    val features = LocalReleaseFeatures.current
    ConsoleLauncherTheme(false, false) {
        SettingsHost(
            onBack = { navigator.pop() },
            showTopScene = true,
            advancedKeys = emptySet(),
            showAdvanced = showAdvanced,
            onLeave = { navigator.pop() },
            startPage = startPage,
            startInPage = startInPage,
            targetSettingKey = targetSettingKey,
            contributions = remember(contributions, features) { contributions.filterByFeatures(features) },
        )
    }
}

@Composable
fun SettingsResults(route: SettingsRoute, compact: Boolean, modifier: Modifier, content: @Composable (Modifier) -> Unit) {
    val entrance = rememberPageEntrance(route, true)
    val tagged = modifier.fillMaxSize().testTag("settings-results")
    val horizontal = if (compact) 18.dp else 22.dp
    content(tagged.padding(insetsBounds(PaddingValues(horizontal, 8.dp, horizontal, 8.dp))).then(entrance))
}

internal fun cycleSettingsPage(
    state: SettingsNavState,
    pages: SettingsPages,
    effects: SoundEffects,
    fd: MutableState<SettingsSearchTarget?>,
    yb: MutableIntState,
    i: Int,
) {
    fd.value = null
    val ids = visiblePages(pages)
    var next = state.pageId.value
    // A current page missing from the visible list, such as a home editor page, falls back to the
    // first visible page.
    val current = ids.indexOf(next).takeIf { it >= 0 }
    if (current != null) {
        val size = ids.size
        // floorMod wraps both ways: with 5 pages, index 0 and step -1 gives 4, and index 4 with
        // step 1 gives 0.
        next = ids[if (size > 1) Math.floorMod(current + i, size) else current]
    } else {
        // With no visible pages at all the current page is kept.
        next = ids.firstOrNull() ?: next
    }
    // With only one route there is no page route to replace, so just the selected page id is
    // updated.
    if (state.currentRoutes.size > 1) {
        state.navigateToPage(next.name)
    } else {
        state.pageId.value = next
    }
    effects.playToggleButton()
    yb.intValue = yb.intValue + 1
}

@Composable
fun rememberPageEntrance(route: SettingsRoute, fromResults: Boolean): Modifier {
    val motion = rememberClMotion()
    // Under reduced motion both animatables start at their end values, so content appears at once
    // without a fade or slide.
    val fade = remember(route, fromResults) { Animatable(if (motion.reduced) 1f else 0f) }
    val offset = remember(route, fromResults) { Animatable(if (motion.reduced) 0f else 1f) }
    val fadeSpec = motion.effectsSpec<Float>(ClMotionSpeed.Default)
    val moveSpec = motion.spatialSpec<Float>(ClMotionSpeed.Default)
    LaunchedEffect(route, fromResults) {
        // Fade runs in a child coroutine so it runs in parallel with the slide.
        launch { fade.animateTo(1f, fadeSpec) }
        offset.animateTo(0f, moveSpec)
    }
    val distance = with(LocalDensity.current) { 12.dp.toPx() }
    val layer: GraphicsLayerScope.() -> Unit = remember(fade, offset, distance) {
        {
            alpha = fade.value
            // The offset goes from 1 to 0, so content rises from 12 dp below into place.
            translationY = offset.value * distance
        }
    }
    return Modifier.graphicsLayer(layer)
}

internal fun visiblePages(pages: SettingsPages): List<SettingsPageId> {
    // Home editor pages are reached through the editor route, so they are kept off the rail and
    // out of page cycling.
    return pages.pageIds().filter { surfaceForPage(it.name) == null }
}
