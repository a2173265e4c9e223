/*
 * Zero-argument action for the stream menu that hands the edit-back step to
 * HomeGridUiState.handleEditBack. It passes two callbacks built from the captured objects. The
 * first is a ViewModelStateAction over the view model, the grid state and the first MutableState.
 * The second works over the shortcuts repository, list, map and second MutableState. Which
 * callback runs, and when, is decided inside handleEditBack.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import unnamed.ViewModelStateAction;

public final class StreamMenuLaunchAction implements Function0 {
    public final HomeGridUiState homeGridUiState;
    public final MainScreenViewModel viewModel;
    public final MutableState mutableState;
    public final HomeShortcutsRepository shortcutsRepository;
    public final List list;
    public final Map map;
    public final MutableState mutableState2;

    public StreamMenuLaunchAction(HomeGridUiState homeGridUiState, MainScreenViewModel viewModel, MutableState mutableState,
            HomeShortcutsRepository shortcutsRepository, List list, Map map, MutableState mutableState2) {
        this.homeGridUiState = homeGridUiState;
        this.viewModel = viewModel;
        this.mutableState = mutableState;
        this.shortcutsRepository = shortcutsRepository;
        this.list = list;
        this.map = map;
        this.mutableState2 = mutableState2;
    }

    @Override
    public final Object invoke() {
        float f = StreamMenuKt.focusInset;
        MainScreenViewModel viewModel = this.viewModel;
        HomeGridUiState homeGridUiState = this.homeGridUiState;
        MutableState mutableState = this.mutableState;
        // Both callbacks are built fresh on every invocation rather than cached, and each one
        // closes over the objects held in this action's fields.
        ViewModelStateAction action = new ViewModelStateAction(viewModel, homeGridUiState, mutableState, 2);
        HomeShortcutsRepository shortcutsRepository = this.shortcutsRepository;
        List list = this.list;
        Map map = this.map;
        MutableState mutableState2 = this.mutableState2;
        homeGridUiState.handleEditBack(action, new StreamMenuKt$StreamMenu$16$1$2(shortcutsRepository, list, map, mutableState2));
        return Unit.INSTANCE;
    }
}
