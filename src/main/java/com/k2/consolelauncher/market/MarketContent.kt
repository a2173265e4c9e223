package com.k2.consolelauncher.market

import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.isKeyCaptured
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.coroutines.coroutineContext
import unnamed.aj4
import unnamed.b23
import unnamed.b45
import kotlin.jvm.functions.Function0
import unnamed.bn3
import unnamed.bs
import unnamed.c14
import androidx.compose.ui.Modifier
import unnamed.e14
import kotlin.jvm.functions.Function1
import unnamed.el
import unnamed.ep3
import androidx.compose.runtime.MutableState
import unnamed.fx4
import unnamed.h35
import androidx.compose.runtime.Composer
import unnamed.id3
import unnamed.ix4
import unnamed.jj0
import unnamed.jr4
import unnamed.jx4
import unnamed.ko0
import unnamed.mq1
import unnamed.mv
import unnamed.nb1
import kotlin.jvm.functions.Function2
import unnamed.pu4
import unnamed.pz4
import kotlinx.coroutines.CoroutineScope
import unnamed.qz4
import unnamed.rl0
import unnamed.rs
import unnamed.tz4
import unnamed.vs7
import unnamed.wg0
import unnamed.wz4
import unnamed.y28
import unnamed.z68
import unnamed.zj4

/**
 * Slot reads and writes run in a fixed order on every pass; reordering, adding or skipping one
 * shifts every later slot and mismatches the remembered values.
 */
fun MarketContent(viewModel: MarketViewModel, onBack: Function0, onOpen: Function1, composer: Composer, changed: Int) {
    composer.e0(495807166)
    // Each parameter takes a three-bit group: viewModel in bits 1 to 3, onBack in bits 4 to 6,
    // onOpen in bits 7 to 9; 4, 32 and 256 mark a parameter as changed, 2, 16 and 128 as
    // unchanged.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
        (if (composer.h(onOpen)) 256 else 128)
    // 0x93 keeps bit 0 and the low two bits of each group; the value 146 means all three are
    // unchanged, and only then may the body be skipped.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val effects = composer.j(LocalSoundEffects) as SoundEffects
        val koinScope = id3.k(composer, -1168520582, composer, -1633490746)
        val scopeChanged = composer.f(null) or composer.f(koinScope)
        var suppressorSlot = composer.N()
        val empty = Composer.Empty
        // The suppressor is fetched again only when the scope differs; otherwise the stored
        // instance is reused.
        if (scopeChanged || suppressorSlot === empty) {
            suppressorSlot = koinScope.a(ResumeResetSuppressor::class, null, null)
            composer.m0(suppressorSlot)
        }
        composer.q(false)
        composer.q(false)
        val suppressor = suppressorSlot as ResumeResetSuppressor
        val platformHandler = composer.j(nb1.t) as el
        val navigator = composer.j(LocalAppNavigator) as AppNavigator
        // The actions bundle is rebuilt when onBack, onOpen, the view model or the navigator
        // changes, so its callbacks never hold stale ones.
        val actionsChanged = ((dirty and 0x70) == 32) or composer.f(viewModel) or ((dirty and 0x380) == 256) or
            composer.f(navigator)
        var actionsSlot = composer.N()
        if (actionsChanged || actionsSlot === empty) {
            val created = MarketActions(
                viewModel::setSearch,
                viewModel::setCategory,
                viewModel::setControllerOnly,
                viewModel::setInstalledOnly,
                viewModel::stepCategory,
                viewModel::retry,
                onBack,
                ix4(platformHandler, 0),
                bs(navigator, 7),
                bn3(24, effects, viewModel),
                jx4(viewModel, 0),
                bn3(25, suppressor, platformHandler),
                onOpen,
            )
            composer.m0(created)
            actionsSlot = created
        }
        val actions = actionsSlot as MarketActions
        MarketScreenContent(
            MarketUiState(
                phase = viewModel.phase.value,
                status = viewModel.status.value,
                databaseVersion = viewModel.info.value?.databaseVersion,
                query = viewModel.query,
                categories = viewModel.categories.value,
                shelves = viewModel.visibleApps.value,
                selectedApp = viewModel.selectedAppItem.value,
                installed = viewModel.installed.value,
                featured = viewModel.featured.value,
            ),
            actions,
            null,
            composer,
            0,
        )
    } else {
        // Skipped: the previous output stays as it was.
        composer.V()
    }
    // Registers how to run this function again with the same arguments when it is invalidated.
    composer.t()?.d = zj4(viewModel, onBack, onOpen, changed, 7)
}

/**
 * The selected app leaves the shelves it sits on; a shelf it was the only app of is dropped.
 */
fun MarketPage(
    state: MarketUiState,
    actions: MarketActions,
    listState: aj4,
    focusRequester: b23,
    expanded: Boolean,
    flushTop: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.e0(67985848)
    // A group already set in changed is kept as given; a parameter is only compared when the
    // caller left its group at zero.
    var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(actions)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(listState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(focusRequester)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(expanded)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(flushTop)) 131072 else 65536)
    }
    // 0x12493 keeps bit 0 and the low two bits of the six groups; 74898 is the value when all six
    // are unchanged.
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        val selected = state.selectedApp
        var shelves: List<MarketShelf> = state.shelves
        val category = state.query.category
        // The filtered list is recomputed only when the shelves or the selection change.
        val shelvesChanged = composer.f(shelves) or composer.f(selected)
        var shelvesSlot = composer.N()
        val empty = Composer.Empty
        if (shelvesChanged || shelvesSlot === empty) {
            if (selected != null) {
                val filtered = ArrayList<MarketShelf>()
                for (shelf in shelves) {
                    val apps = ArrayList<MarketAppItem>()
                    for (item in shelf.apps) {
                        if (item != selected) {
                            apps.add(item)
                        }
                    }
                    // An untouched shelf is kept as the same instance; only a shelf that lost the
                    // selected app is copied.
                    val kept = when {
                        apps.size == shelf.apps.size -> shelf
                        apps.isEmpty() -> null
                        else -> MarketShelf(shelf.title, apps)
                    }
                    if (kept != null) {
                        filtered.add(kept)
                    }
                }
                shelves = filtered
            }
            composer.m0(shelves)
            shelvesSlot = shelves
        }
        val displayShelves = shelvesSlot as List<MarketShelf>
        val topPadding: Float
        // With a selection, the top padding leaves room for the hero plus its focus ring, so the
        // list starts below it.
        if (selected != null) {
            composer.c0(909915069)
            topPadding = ClFocusTokens.withFocusRing(marketHeroHeight(expanded, composer))
            composer.q(false)
        } else if (flushTop) {
            composer.c0(909917306)
            composer.q(false)
            topPadding = 0.0f
        } else {
            composer.c0(909918629)
            composer.q(false)
            topPadding = 6.0f
        }
        val padding = h35.h(0.0f, topPadding, 0.0f, 6.0f, 5)
        // A group equal to its changed marker (4, 16384, 32, 2048) means that parameter changed;
        // flushTop and listState are not used by the content, so they are not checked.
        val contentChanged = composer.h(selected) or ((dirty and 0xe) == 4) or ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or composer.f(category) or
            composer.h(displayShelves)
        var contentSlot = composer.N()
        if (contentChanged || contentSlot === empty) {
            val content = wg0(selected, category, displayShelves, state, expanded, actions, focusRequester)
            composer.m0(content)
            contentSlot = content
        }
        // Shifting dirty right by three moves the listState group from bits 7 to 9 into bits 4 to
        // 6, the group of the callee's second parameter.
        mv.c(null, listState, padding, null, null, null, false, null, contentSlot as Function1, composer,
            (dirty shr 3) and 0x70, 505)
    } else {
        composer.V()
    }
    composer.t()?.d = jj0(state, actions, listState, focusRequester, expanded, flushTop, changed)
}

fun MarketScreenContent(state: MarketUiState, actions: MarketActions, modifier: Modifier?, composer: Composer, changed: Int) {
    val query = state.query
    composer.e0(1824307412)
    // 0x180 marks modifier as unchanged and defaults it to the base modifier.
    val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(actions)) 32 else 16) or 0x180
    val usedModifier: Modifier?
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val layout = composer.j(LocalClLayout) as ClLayout
        val inputMode = (composer.j(nb1.m) as e14).a()
        val searchFocusSlot = composer.N()
        val empty = Composer.Empty
        // The focus requesters are made once and kept for the life of the screen.
        val searchFocus = (if (searchFocusSlot === empty) ko0.d(composer) else searchFocusSlot) as b23
        val pageFocusSlot = composer.N()
        val pageFocus = (if (pageFocusSlot === empty) ko0.d(composer) else pageFocusSlot) as b23
        val showShelves = state.phase == MarketPhase.Ready && !state.shelves.isEmpty()
        var searchStateSlot = composer.N()
        if (searchStateSlot === empty) {
            searchStateSlot = MarketSearchState()
            composer.m0(searchStateSlot)
        }
        val searchState = searchStateSlot as MarketSearchState
        var focusLockedSlot = composer.N()
        if (focusLockedSlot === empty) {
            focusLockedSlot = b45.A(false)
            composer.m0(focusLockedSlot)
        }
        val focusLocked = focusLockedSlot as MutableState
        var searchOpenInitSlot = composer.N()
        if (searchOpenInitSlot === empty) {
            searchOpenInitSlot = pu4(4)
            composer.m0(searchOpenInitSlot)
        }
        val searchOpen = qz4.T(arrayOf<Any?>(), searchOpenInitSlot as Function0, composer, 48) as MutableState
        // Search stays visible while it holds text, even after it is closed.
        val searchVisible = searchOpen.value as Boolean || !y28.o0(query.search)
        val backChanged = composer.g(searchVisible) or composer.f(searchOpen)
        var backSlot = composer.N()
        if (backChanged || backSlot === empty) {
            backSlot = rs(searchVisible, searchFocus, searchOpen, 3)
            composer.m0(backSlot)
        }
        val onBackPress = backSlot as Function0
        val category = query.category
        var listStatesSlot = composer.N()
        if (listStatesSlot === empty) {
            listStatesSlot = LinkedHashMap<String?, aj4>()
            composer.m0(listStatesSlot)
        }
        // One list state per category, so each keeps its own scroll position.
        val listStates = listStatesSlot as MutableMap<String?, aj4>
        // A category seen for the first time starts at the top of its list.
        val listState = listStates.getOrPut(category) { aj4(0, 0) }
        val motion = rememberClMotion(composer)
        val currentCategory = b45.I(category, composer)
        var refocusPageSlot = composer.N()
        if (refocusPageSlot === empty) {
            refocusPageSlot = b45.A(false)
            composer.m0(refocusPageSlot)
        }
        val refocusPage = refocusPageSlot as MutableState
        val mode = c14(inputMode)
        // The effect below restarts when the list state, whether shelves are shown, or the input
        // mode changes.
        val categoryEffectChanged = composer.f(listState) or composer.g(showShelves) or composer.d(inputMode)
        var categoryEffectSlot = composer.N()
        if (categoryEffectChanged || categoryEffectSlot === empty) {
            // A change of category scrolls the new list to the top first, then decides whether to
            // refocus the page.
            val block: suspend CoroutineScope.() -> Unit = {
                aj4.j(listState, 0)
                val refocus = refocusPage.value as Boolean
                refocusPage.value = false
                // Input mode 1 is touch; the page only takes focus for key navigation.
                if (showShelves && inputMode != 1 && !(focusLocked.value as Boolean) &&
                    (refocus || !searchState.isFocused)
                ) {
                    // Waits for a frame so the page exists before focus is requested.
                    wz4.o(coroutineContext).L(jr4(6))
                    // A focus request that fails is ignored.
                    runCatching { b23.a(pageFocus) }
                }
            }
            categoryEffectSlot = block
            composer.m0(categoryEffectSlot)
        }
        rl0.h(showShelves, mode, category, categoryEffectSlot as Function2, composer)
        val searchOpenValue = searchOpen.value as Boolean
        val searchOpenChanged = composer.f(searchOpen)
        var searchOpenEffectSlot = composer.N()
        if (searchOpenChanged || searchOpenEffectSlot === empty) {
            val block: suspend CoroutineScope.() -> Unit = {
                if (searchOpen.value as Boolean) {
                    // Waits for a frame so the search field exists before it takes focus.
                    wz4.o(coroutineContext).L(jr4(6))
                    runCatching { b23.a(searchFocus) }
                }
            }
            searchOpenEffectSlot = block
            composer.m0(searchOpenEffectSlot)
        }
        rl0.f(searchOpenEffectSlot as Function2, composer, searchOpenValue)
        val searchFocused = searchState.isFocused
        // Rebuilt when the state or the search toggle changes, so the check reads the current
        // query.
        val searchFocusChanged = ((dirty and 0xe) == 4) or composer.f(searchOpen)
        var searchFocusEffectSlot = composer.N()
        if (searchFocusChanged || searchFocusEffectSlot === empty) {
            val block: suspend CoroutineScope.() -> Unit = {
                // An empty search closes once it loses focus.
                if (!searchState.isFocused && y28.o0(state.query.search)) {
                    searchOpen.value = false
                }
            }
            searchFocusEffectSlot = block
            composer.m0(searchFocusEffectSlot)
        }
        rl0.f(searchFocusEffectSlot as Function2, composer, searchFocused)
        val compact = layout.windowClass == ClHeightClass.Compact
        var hintsSlot = composer.N()
        if (hintsSlot === empty) {
            hintsSlot = MarketHints()
            composer.m0(hintsSlot)
        }
        val hints = hintsSlot as MarketHints
        val keysFree: Boolean
        // Keys count as free only while the search field has focus and is not capturing them.
        if (searchState.isFocused) {
            composer.c0(812853516)
            keysFree = !isKeyCaptured(searchState.interactionSource, composer)
            composer.q(false)
        } else {
            composer.c0(-571343543)
            composer.q(false)
            keysFree = false
        }
        val horizontalInset = marketHorizontalInset(composer)
        val verticalInset = marketVerticalInset(composer)
        val background = (composer.j(tz4.b) as pz4).a.p
        val baseModifier = Modifier
        z68.a(
            vs7.d(baseModifier, 1.0f), null, background, 0L, 0.0f, 0.0f, null,
            mq1.Q(
                -1271835153,
                fx4(
                    hints, actions, onBackPress, layout, keysFree, state, category, horizontalInset, verticalInset,
                    motion, searchFocus, searchState, searchVisible, focusLocked, currentCategory, listStates,
                    pageFocus, compact, refocusPage,
                ),
                composer,
            ),
            composer, 12582912, 122,
        )
        // When no app is featured, the group is opened and closed empty so the slot layout stays
        // the same on both branches.
        val featured = state.featured
        if (featured == null) {
            composer.c0(-564346653)
            composer.q(false)
        } else {
            composer.c0(-564346652)
            val installed = featured.isInstalled(state.installed)
            val onDismiss = actions.onDismiss
            val onGet = actions.onGet
            // The sheet callback is rebuilt when the actions or the featured app change.
            val sheetChanged = ((dirty and 0x70) == 32) or composer.h(featured)
            var sheetOpenSlot = composer.N()
            if (sheetChanged || sheetOpenSlot === empty) {
                sheetOpenSlot = ep3(17, actions, featured)
                composer.m0(sheetOpenSlot)
            }
            MarketAppSheet(featured, installed, onDismiss, onGet, sheetOpenSlot as Function0, composer, 0)
            composer.q(false)
        }
        usedModifier = baseModifier
    } else {
        composer.V()
        // When skipped, the caller's modifier is passed on for the next run.
        usedModifier = modifier
    }
    composer.t()?.d = zj4(state, actions, usedModifier, changed, 6)
}
