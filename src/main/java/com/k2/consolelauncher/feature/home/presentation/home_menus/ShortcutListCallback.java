/*
 * Applies a new shortcut order, then hands gridState a tile's index in that order. Both kinds pass
 * the list to MainScreenViewModel.applyShortcutOrder and map a target id to an index through spans
 * and the grid geometry. When that index is non-negative and differs from ((jx5)
 * gridState.d.Y).h(), they build a CanvasMenuKt block with gridState and the index and pass it to
 * xx5.C with the scope. payload and extra are untyped: the constructor that set kind fixes what
 * they hold, and invoke casts them by kind.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.util.List;
import java.util.Map;

import unnamed.cw2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.jx5;
import kotlinx.coroutines.CoroutineScope;
import unnamed.qv5;
import unnamed.xx5;

public final class ShortcutListCallback implements Function1 {

        // 0: scrolls to the given shortcut; 1: scrolls to the selected shortcut.
        public final int kind;
        public final MainScreenViewModel viewModel;
        public final Object payload;
        public final Object extra;
        public final Map spans;
        public final qv5 gridState;
        public final CoroutineScope scope;

        /**
         * Sets kind 1, with payload a HomeGridUiState and extra a CanvasPaging. The target id is
         * whatever selectedId() returns when invoke runs.
         */
        public ShortcutListCallback(MainScreenViewModel mainScreenViewModel, HomeGridUiState homeGridUiState, CanvasPaging canvasPaging, Map map, qv5 gridState, CoroutineScope scope) {
                this.kind = 1;
                this.viewModel = mainScreenViewModel;
                this.payload = homeGridUiState;
                this.extra = canvasPaging;
                this.spans = map;
                this.gridState = gridState;
                this.scope = scope;
        }

        @Override
        public final Object invoke(Object obj) {
                int kind = this.kind;
                CoroutineScope coroutineScope = this.scope;
                qv5 viewModelHolder = this.gridState;
                Map map = this.spans;
                Object obj2 = this.extra;
                Object obj3 = this.payload;
                MainScreenViewModel mainScreenViewModel = this.viewModel;
                // Any kind other than 0 takes the default branch. Each branch's casts succeed only
                // for the objects stored by the matching constructor.
                switch (kind) {
                        case 0:
                                CanvasCellMetrics canvasCellMetrics = (CanvasCellMetrics) obj3;
                                ShortcutViewState shortcutViewState = (ShortcutViewState) obj2;
                                List list = (List) obj;
                                // A null list throws NullPointerException here, before any order
                                // is applied.
                                list.getClass();
                                // The order is applied before the index is looked up, so it takes
                                // effect even when no block is started.
                                mainScreenViewModel.applyShortcutOrder(list);
                                int indexOfShortcut = HomeGridMappingKt.indexOfShortcut(list, map, canvasCellMetrics.grid.toGridGeometry().a(), shortcutViewState.id);
                                if (indexOfShortcut >= 0 && indexOfShortcut != ((jx5) viewModelHolder.d.Y).h()) {
                                        CanvasMenuKt$CanvasMenu$19$8$1$1 canvasMenuKt$CanvasMenu$19$8$1$1 = new CanvasMenuKt$CanvasMenu$19$8$1$1(viewModelHolder, indexOfShortcut, null);
                                        xx5.C(coroutineScope, null, null, canvasMenuKt$CanvasMenu$19$8$1$1, 3);
                                }
                                return Unit.INSTANCE;
                        default:
                                HomeGridUiState homeGridUiState = (HomeGridUiState) obj3;
                                CanvasPaging canvasPaging = (CanvasPaging) obj2;
                                List list2 = (List) obj;
                                list2.getClass();
                                mainScreenViewModel.applyShortcutOrder(list2);
                                String selectedId = homeGridUiState.selectedId();
                                CanvasGrid grid = canvasPaging.getGrid();
                                // Example: with no grid from canvasPaging yet, or no selected id,
                                // the index is -1 and only the reorder happens.
                                cw2 a = grid == null ? null : grid.toGridGeometry().a();
                                int indexOfShortcut2 = (selectedId == null || a == null) ? -1 : HomeGridMappingKt.indexOfShortcut(list2, map, a, selectedId);
                                if (indexOfShortcut2 >= 0 && indexOfShortcut2 != ((jx5) viewModelHolder.d.Y).h()) {
                                        CanvasMenuKt$CanvasMenu$16$1$1$1 canvasMenuKt$CanvasMenu$16$1$1$1 = new CanvasMenuKt$CanvasMenu$16$1$1$1(viewModelHolder, indexOfShortcut2, null);
                                        xx5.C(coroutineScope, null, null, canvasMenuKt$CanvasMenu$16$1$1$1, 3);
                                }
                                return Unit.INSTANCE;
                }
        }

        /**
         * Sets kind 0, with payload the CanvasCellMetrics and extra the ShortcutViewState, so the
         * target is always that one shortcut under those metrics.
         */
        public ShortcutListCallback(MainScreenViewModel mainScreenViewModel, Map map, CanvasCellMetrics canvasCellMetrics, ShortcutViewState shortcutViewState, qv5 gridState, CoroutineScope scope) {
                this.kind = 0;
                this.viewModel = mainScreenViewModel;
                this.spans = map;
                this.payload = canvasCellMetrics;
                this.extra = shortcutViewState;
                this.gridState = gridState;
                this.scope = scope;
        }
}
