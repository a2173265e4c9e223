/*
 * Reorders tiles around one shortcut and follows it with the grid. invoke takes a boolean and
 * builds a ShortcutId list from the captured shortcuts in their order. It passes that list, the
 * captured shortcut's id, the boolean and a HapticListCallback to uiState.moveTile. When a new
 * order comes back, the shortcut's index in it is found through the spans and the cell grid's
 * geometry. A CanvasMenuKt block holding gridState and that index is then handed to xx5.C with the
 * captured scope.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.HapticListCallback;
import unnamed.cw2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.jx5;
import unnamed.p41;
import kotlinx.coroutines.CoroutineScope;
import unnamed.qv5;
import unnamed.xx5;

public final class ScrollToShortcutAction implements Function1 {

        public final ShortcutViewState shortcutViewState;
        public final HomeGridUiState uiState;
        public final List shortcuts;
        public final Map spans;
        public final CanvasCellMetrics canvasCellMetrics;
        public final qv5 gridState;
        public final CoroutineScope scope;
        public final MainScreenViewModel viewModel;
        public final Haptics haptics;
        public final View view;

        public ScrollToShortcutAction(ShortcutViewState shortcutViewState2, HomeGridUiState homeGridUiState, List list, Map map, CanvasCellMetrics canvasCellMetrics2, qv5 gridState, CoroutineScope scope, MainScreenViewModel mainScreenViewModel, Haptics haptics2, View view2) {
                this.shortcutViewState = shortcutViewState2;
                this.uiState = homeGridUiState;
                this.shortcuts = list;
                this.spans = map;
                this.canvasCellMetrics = canvasCellMetrics2;
                this.gridState = gridState;
                this.scope = scope;
                this.viewModel = mainScreenViewModel;
                this.haptics = haptics2;
                this.view = view2;
        }

        @Override
        public final Object invoke(Object obj) {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = this.shortcutViewState.id;
                // Holds one ShortcutId per shortcut, kept in list order, so a duplicate id in
                // shortcuts appears twice here.
                ArrayList arrayList = new ArrayList(p41.j0(this.shortcuts, 10));
                for (ShortcutViewState shortcutViewState2 : (Iterable<ShortcutViewState>) this.shortcuts) {
                        arrayList.add(ShortcutId.of(shortcutViewState2.id));
                }
                List moveTile = this.uiState.moveTile(arrayList, str, booleanValue, new HapticListCallback(this.viewModel, this.haptics, this.view, 0));
                // A null result ends the call: no index is computed and no CanvasMenuKt block is
                // built.
                if (moveTile != null) {
                        cw2 geometry = this.canvasCellMetrics.grid.toGridGeometry().a();
                        int indexOfShortcut = HomeGridMappingKt.indexOfShortcut(moveTile, this.spans, geometry, str);
                        // Nothing is started for a negative index, or for one equal to ((jx5)
                        // gridState.d.Y).h().
                        if (indexOfShortcut >= 0 && indexOfShortcut != ((jx5) this.gridState.d.Y).h()) {
                                CanvasMenuKt$CanvasMenu$19$5$1$1 canvasMenuKt$CanvasMenu$19$5$1$1 = new CanvasMenuKt$CanvasMenu$19$5$1$1(this.gridState, indexOfShortcut, null);
                                xx5.C(this.scope, null, null, canvasMenuKt$CanvasMenu$19$5$1$1, 3);
                        }
                }
                return Unit.INSTANCE;
        }
}
