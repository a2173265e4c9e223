/*
 * Runs when invoked with no arguments. It packs the captured view model, grid state, paging,
 * shortcut map, holder and coroutine scope into a ShortcutListCallback. It then passes that
 * callback to gridState.withSizing, together with a second callback built from the paging,
 * shortcuts repository, shortcut list and shortcut map. The paging and shortcut map objects reach
 * both callbacks, so both work against the same instances. Nothing is computed here beyond that
 * hand-off, and it always returns Unit.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import unnamed.ViewModelHolder;

/**
 * Holds the values captured when the canvas menu builds this action. invoke reads them unchanged
 * on every call, so each call passes the same instances onward.
 */
public final class CanvasMenuOpener implements Function0 {
    public final HomeGridUiState gridState;
    public final MainScreenViewModel viewModel;
    public final CanvasPaging paging;
    public final Map shortcutMap;
    public final ViewModelHolder scope;
    public final CoroutineScope dispatcher;
    public final HomeShortcutsRepository shortcutsRepository;
    public final List shortcuts;

    @Override
    public final Object invoke() {
        MainScreenViewModel viewModel = this.viewModel;
        HomeGridUiState gridState = this.gridState;
        CanvasPaging paging = this.paging;
        Map shortcutMap = this.shortcutMap;
        ViewModelHolder scope = this.scope;
        CoroutineScope dispatcher = this.dispatcher;
        // This callback is built fresh on every invoke, so it never outlives one withSizing call.
        ShortcutListCallback callback = new ShortcutListCallback(viewModel, gridState, paging, shortcutMap, scope,
                dispatcher);
        HomeShortcutsRepository shortcutsRepository = this.shortcutsRepository;
        List shortcuts = this.shortcuts;
        // The two callbacks share the paging and shortcutMap instances captured at construction.
        gridState.withSizing(callback,
                new CanvasMenuKt$CanvasMenu$16$1$2(paging, shortcutsRepository, shortcuts, shortcutMap));
        return Unit.INSTANCE;
    }

    public CanvasMenuOpener(HomeGridUiState gridState, MainScreenViewModel viewModel, CanvasPaging paging,
            Map shortcutMap, ViewModelHolder scope, CoroutineScope dispatcher,
            HomeShortcutsRepository shortcutsRepository, List shortcuts) {
        this.gridState = gridState;
        this.viewModel = viewModel;
        this.paging = paging;
        this.shortcutMap = shortcutMap;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.shortcutsRepository = shortcutsRepository;
        this.shortcuts = shortcuts;
    }
}
