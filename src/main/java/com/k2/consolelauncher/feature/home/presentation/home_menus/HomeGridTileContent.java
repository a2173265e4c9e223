/*
 * Draws the tile for one canvas cell. invoke receives the cell's grid item, a boolean, a kx2
 * value, the cell metrics, the Composer and an int of flags. It finds the captured
 * ShortcutViewState whose id matches the item, then looks up that shortcut's ShortcutData in the
 * current HandheldUiState, its GridSpan and its scraping flag. These values go to
 * HomeGridTileKt.HomeGridTile together with the grid's columns and rows, the cell size in pixels
 * and eight callbacks, which are cached in the composer between calls. If the item matches no
 * shortcut, nothing is drawn for that cell.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import android.view.View;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.FocusedShortcutController;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.HapticFeedbackAction;
import unnamed.MultiCaseFunction;
import unnamed.SettingsLambda;
import unnamed.ShortcutListSupplier;
import kotlin.jvm.functions.Function0;
import unnamed.c66;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import unnamed.kx2;
import unnamed.m44;
import kotlinx.coroutines.CoroutineScope;
import unnamed.qv5;
import unnamed.s78;
import unnamed.t83;

/** Renders the home grid tile for one canvas cell and wires up its callbacks. */
public final class HomeGridTileContent implements t83 {

        /**
         * Passed straight to HomeGridTile, and also captured by ScrollToShortcutAction, which
         * calls moveTile on it.
         */
        public final HomeGridUiState uiState;
        /**
         * Searched front to back for the cell's shortcut, and the first match wins, so later
         * duplicates of an id are ignored here.
         */
        public final List shortcuts;
        /**
         * Keyed by ShortcutId, and an id with no entry is drawn as GridSpan.singleCell. Also
         * captured by the reorder and scroll callbacks, which use it to map an order to a grid
         * index.
         */
        public final Map spans;
        public final ScrapingIds scrapingIds;
        public final HomeTileSkin tileSkin;
        public final WidgetHostController widgetHost;
        public final SettingsRepository settings;
        public final FocusedShortcutController focusController;
        public final MainScreenViewModel viewModel;
        public final Haptics haptics;
        public final View view;
        public final qv5 gridState;
        public final CoroutineScope scope;
        public final CanvasPaging paging;
        public final HomeShortcutsRepository shortcutsRepository;
        public final s78 tileModifier;
        /**
         * Holds a HandheldUiState that is read again on every call, so the ShortcutData handed to
         * the tile follows that state's current shortcutData list.
         */
        public final MutableState uiStateFlow;
        /**
         * Used only as a capture of the CanvasMenu$19$3$1 callback, and it is not among the inputs
         * checked before that callback is rebuilt.
         */
        public final MutableState selectionFlow;

        public HomeGridTileContent(List list, Map map, ScrapingIds scrapingIds, HomeGridUiState homeGridUiState, HomeTileSkin homeTileSkin, WidgetHostController widgetHostController, SettingsRepository settingsRepository, FocusedShortcutController focusedShortcutController, MainScreenViewModel mainScreenViewModel, Haptics haptics, View view, qv5 gridState, CoroutineScope scope, CanvasPaging canvasPaging, HomeShortcutsRepository homeShortcutsRepository, s78 tileModifier, MutableState uiStateFlow, MutableState selectionFlow) {
                this.shortcuts = list;
                this.spans = map;
                this.scrapingIds = scrapingIds;
                this.uiState = homeGridUiState;
                this.tileSkin = homeTileSkin;
                this.widgetHost = widgetHostController;
                this.settings = settingsRepository;
                this.focusController = focusedShortcutController;
                this.viewModel = mainScreenViewModel;
                this.haptics = haptics;
                this.view = view;
                this.gridState = gridState;
                this.scope = scope;
                this.paging = canvasPaging;
                this.shortcutsRepository = homeShortcutsRepository;
                this.tileModifier = tileModifier;
                this.uiStateFlow = uiStateFlow;
                this.selectionFlow = selectionFlow;
        }

        /**
         * Always returns Unit.INSTANCE. The six arguments arrive as Object and are cast in a fixed
         * order, so passing them in any other order fails with ClassCastException.
         */
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
                c66 gridItemInfo = (c66) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                kx2 kx2Var = (kx2) obj3;
                CanvasCellMetrics canvasCellMetrics = (CanvasCellMetrics) obj4;
                Composer composer = (Composer) obj5;
                int intValue = ((Integer) obj6).intValue();
                // Calling getClass() on null throws NullPointerException, so all three of these
                // arguments must be non-null.
                gridItemInfo.getClass();
                kx2Var.getClass();
                canvasCellMetrics.getClass();
                // When intValue has neither bit of 6 set, bit 4 or 2 is added from a composer
                // check on gridItemInfo, with bit 8 choosing f or h. The three blocks below do the
                // same for the next arguments with masks 48, 384 and 3072. Example: intValue 0
                // with every check false gives shift 2|16|128|1024 = 1170.
                int shift = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.f(gridItemInfo) : composer.h(gridItemInfo)) ? 4 : 2) : intValue;
                if ((intValue & 48) == 0) {
                        shift |= composer.g(booleanValue) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                        shift |= composer.f(kx2Var) ? 256 : 128;
                }
                if ((intValue & 3072) == 0) {
                        shift |= composer.f(canvasCellMetrics) ? 2048 : 1024;
                }
                // With shift 1170, shift & 9363 is 1170, not 9362, so the second argument is true.
                // It is false only when the masked bits are exactly 2, 16, 128, 1024 and 8192,
                // with bit 1 clear.
                if (composer.S(shift & 1, (shift & 9363) != 9362)) {
                        Object found;
                        // Linear search for the first shortcut for which m44.v(id,
                        // gridItemInfo.a.a) is true. found stays null when the list is empty or
                        // nothing matches.
                        Iterator it4 = this.shortcuts.iterator();
                        while (true) {
                                if (!it4.hasNext()) {
                                        found = null;
                                        break;
                                }
                                Object next = it4.next();
                                if (m44.v(((ShortcutViewState) next).id, gridItemInfo.a.a)) {
                                        found = next;
                                        break;
                                }
                        }
                        ShortcutViewState shortcutViewState = (ShortcutViewState) found;
                        // With no match, nothing is emitted for this cell, and none of the
                        // callbacks below is created or read from the composer.
                        if (shortcutViewState != null) {
                                String str2 = shortcutViewState.id;
                                Object dataMatch = null;
                                // Takes the first ShortcutData whose entity.a() matches the
                                // shortcut id. If none matches, the value stays null and
                                // HomeGridTile receives null.
                                Iterator it5 = ((HandheldUiState) this.uiStateFlow.getValue()).shortcutData.iterator();
                                while (it5.hasNext()) {
                                        Object next2 = it5.next();
                                        if (m44.v(((ShortcutData) next2).entity.a(), str2)) {
                                                dataMatch = next2;
                                                break;
                                        }
                                }
                                ShortcutData shortcutData = (ShortcutData) dataMatch;
                                CanvasGrid canvasGrid = canvasCellMetrics.grid;
                                int i = canvasGrid.columns;
                                int i2 = canvasGrid.rows;
                                float f = canvasCellMetrics.cellWidthPx;
                                float f2 = canvasCellMetrics.cellHeightPx;
                                // Falls back to GridSpan.singleCell when spans has no entry for
                                // this id, so the tile never gets a null span.
                                GridSpan gridSpan = (GridSpan) this.spans.get(ShortcutId.of(str2));
                                if (gridSpan == null) {
                                        gridSpan = GridSpan.singleCell;
                                }
                                boolean isScrapingId = this.scrapingIds.isScrapingId(str2);
                                boolean h = composer.h(this.settings);
                                // Each callback below is remembered in the composer slot table. It
                                // is rebuilt only when one of its captured inputs changed, or when
                                // the slot is still empty (Composer.Companion.getEmpty()). The order of these N()/m0 pairs
                                // must stay the same on every composition, or the slots will be
                                // matched to the wrong callbacks.
                                Object N = composer.N();
                                Object obj7 = Composer.Companion.getEmpty();
                                if (h || N == obj7) {
                                        N = new SettingsLambda(this.settings, 2);
                                        composer.m0(N);
                                }
                                Function0 settingsLambda = (Function0) N;
                                // Rebuilt when focusController or viewModel is reported changed. A
                                // different selectionFlow on its own does not replace the cached
                                // callback.
                                boolean h2 = composer.h(this.focusController);
                                MainScreenViewModel mainScreenViewModel = this.viewModel;
                                boolean z = h2 | composer.h(mainScreenViewModel);
                                Object N2 = composer.N();
                                if (z || N2 == obj7) {
                                        N2 = new CanvasMenuKt$CanvasMenu$19$3$1(this.focusController, mainScreenViewModel, this.selectionFlow);
                                        composer.m0(N2);
                                }
                                Function1 canvasMenuKt$CanvasMenu$19$3$1 = (Function1) N2;
                                boolean h3 = composer.h(this.focusController);
                                Object N3 = composer.N();
                                if (h3 || N3 == obj7) {
                                        N3 = new CanvasMenuKt$CanvasMenu$19$4$1(this.focusController);
                                        composer.m0(N3);
                                }
                                Function1 canvasMenuKt$CanvasMenu$19$4$1 = (Function1) N3;
                                // The check covers all ten values the action captures.
                                // canvasCellMetrics is tested through shift instead of a new
                                // composer call: (shift & 7168) == 2048 holds when its flag bits
                                // are exactly 2048, which is set above when
                                // composer.f(canvasCellMetrics) is true.
                                boolean h4 = composer.h(shortcutViewState) | composer.f(this.uiState) | composer.h(this.shortcuts) | composer.h(this.viewModel) | composer.h(this.haptics) | composer.h(this.view) | composer.h(this.spans) | ((shift & 7168) == 2048) | composer.f(this.gridState) | composer.h(this.scope);
                                Object N4 = composer.N();
                                if (h4 || N4 == obj7) {
                                        N4 = new ScrollToShortcutAction(shortcutViewState, this.uiState, this.shortcuts, this.spans, canvasCellMetrics, this.gridState, this.scope, this.viewModel, this.haptics, this.view);
                                        composer.m0(N4);
                                }
                                Function1 scrollToShortcutAction = (Function1) N4;
                                // The check covers the five values MultiCaseFunction captures, and
                                // the trailing 3 is passed to it unchanged.
                                boolean f3 = composer.f(this.paging) | composer.h(this.shortcutsRepository) | composer.h(this.shortcuts) | composer.h(this.spans) | composer.h(shortcutViewState);
                                Object N5 = composer.N();
                                if (f3 || N5 == obj7) {
                                        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(shortcutViewState, this.paging, this.shortcutsRepository, this.shortcuts, this.spans, 3);
                                        composer.m0(multiCaseFunction);
                                        N5 = multiCaseFunction;
                                }
                                Function1 multiCaseFunction2 = (Function1) N5;
                                boolean h5 = composer.h(this.haptics) | composer.h(this.view);
                                Object N6 = composer.N();
                                if (h5 || N6 == obj7) {
                                        N6 = new HapticFeedbackAction(this.haptics, this.view, 1);
                                        composer.m0(N6);
                                }
                                Function0 hapticFeedbackAction = (Function0) N6;
                                // The six-argument constructor that takes CanvasCellMetrics sets
                                // kind 0, so this callback applies a new order and then targets
                                // this tile's own id, not the selected one.
                                boolean z2 = composer.h(this.viewModel) | composer.h(this.spans) | ((shift & 7168) == 2048) | composer.h(shortcutViewState) | composer.f(this.gridState) | composer.h(this.scope);
                                Object N7 = composer.N();
                                if (z2 || N7 == obj7) {
                                        N7 = new ShortcutListCallback(this.viewModel, this.spans, canvasCellMetrics, shortcutViewState, this.gridState, this.scope);
                                        composer.m0(N7);
                                }
                                Function1 shortcutListCallback = (Function1) N7;
                                // Rebuilt only when shortcuts is reported changed, and the 0 is
                                // passed to ShortcutListSupplier unchanged.
                                boolean h6 = composer.h(this.shortcuts);
                                Object N8 = composer.N();
                                if (h6 || N8 == obj7) {
                                        N8 = new ShortcutListSupplier(this.shortcuts, 0);
                                        composer.m0(N8);
                                }
                                Function0 shortcutListSupplier = (Function0) N8;
                                // Moves this call's change flags into the positions the tile expects.
                                int shifted = shift << 6;
                                // Only bits 16 to 512 of shift survive the two masks, moved up six
                                // places. Example: shift 1170 becomes 74880, the masks keep 1024
                                // and 8192, and adding 64 gives a flag argument of 9280.
                                HomeGridTileKt.HomeGridTile(this.uiState, shortcutViewState, shortcutData, booleanValue, kx2Var, gridSpan, i, i2, f, f2, this.tileSkin, isScrapingId, this.widgetHost, settingsLambda, canvasMenuKt$CanvasMenu$19$3$1, canvasMenuKt$CanvasMenu$19$4$1, scrollToShortcutAction, multiCaseFunction2, hapticFeedbackAction, shortcutListCallback, shortcutListSupplier, true, this.tileModifier, composer, (shifted & 57344) | ((shifted & 7168) | 64), 48, 0);
                        }
                } else {
                        // Reached when the check above is false: only composer.V() runs, and the
                        // shortcut list is not searched.
                        composer.V();
                }
                return Unit.INSTANCE;
        }
}
