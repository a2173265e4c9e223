/*
 * Composable for one cell of the stream grid. It takes a grid item, a Boolean, a cell scope and
 * cell metrics, finds the ShortcutViewState in list with the item's id, and draws a HomeGridTile
 * for it. It also collects the shortcut's ShortcutData from the current HandheldUiState, its
 * GridSpan from map, whether its id is being scraped, and the grid geometry from the metrics.
 * Eight callbacks over the captured repositories, controllers, view model, haptics, view and
 * MutableStates are remembered in the composer. Each is rebuilt only when a keyed object changes.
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
import com.k2.consolelauncher.feature.home.presentation.HomeGridGeometry;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import java.lang.Object;
import unnamed.CellScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import unnamed.Function6;
import unnamed.GridItemInfo;
import unnamed.GridTileCallback;
import unnamed.HapticFeedbackAction;
import unnamed.ListAction;
import unnamed.MultiCaseFunction;
import androidx.compose.runtime.MutableState;
import unnamed.Navigator;
import unnamed.Objects2;
import unnamed.SettingsLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ViewModelStateAction;

public final class StreamGridItemContent implements Function6 {
    public final List list;
    public final Map map;
    public final ScrapingIds scrapingIds;
    public final HomeGridUiState homeGridUiState;
    public final HomeTileSkin tileSkin;
    public final WidgetHostController widgetHostController;
    public final SettingsRepository settingsRepository;
    public final FocusedShortcutController focusController;
    public final MainScreenViewModel viewModel;
    public final Haptics haptics;
    public final View view;
    public final HomeShortcutsRepository shortcutsRepository;
    public final Navigator tileState;
    public final MutableState handheldState;
    public final MutableState selectedState;
    public final MutableState removedState;

    public StreamGridItemContent(List list, Map map, ScrapingIds scrapingIds, HomeGridUiState homeGridUiState, HomeTileSkin tileSkin,
            WidgetHostController widgetHostController, SettingsRepository settingsRepository, FocusedShortcutController focusController,
            MainScreenViewModel viewModel, Haptics haptics, View view, HomeShortcutsRepository shortcutsRepository, Navigator tileState,
            MutableState handheldState, MutableState selectedState, MutableState removedState) {
        this.list = list;
        this.map = map;
        this.scrapingIds = scrapingIds;
        this.homeGridUiState = homeGridUiState;
        this.tileSkin = tileSkin;
        this.widgetHostController = widgetHostController;
        this.settingsRepository = settingsRepository;
        this.focusController = focusController;
        this.viewModel = viewModel;
        this.haptics = haptics;
        this.view = view;
        this.shortcutsRepository = shortcutsRepository;
        this.tileState = tileState;
        this.handheldState = handheldState;
        this.selectedState = selectedState;
        this.removedState = removedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        GridItemInfo gridItemInfo = (GridItemInfo) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        CellScope cellScope = (CellScope) obj3;
        StreamCellMetrics streamCellMetrics = (StreamCellMetrics) obj4;
        Composer composer = (Composer) obj5;
        int intValue = ((Integer) obj6).intValue();
        float f = StreamMenuKt.focusInset;
        gridItemInfo.getClass();
        cellScope.getClass();
        streamCellMetrics.getClass();
        // For each of the four arguments whose change state the caller left unknown, this compares
        // it with the previous value and records changed or unchanged in that argument's flag
        // bits. The grid item is compared by equality or by identity, depending on a flag from the
        // caller.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(gridItemInfo) : composer.changedInstance(gridItemInfo)) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changedBoolean(booleanValue) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.changed(cellScope) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= composer.changed(streamCellMetrics) ? 2048 : 1024;
        }
        // The body runs unless all four arguments are known to be unchanged and skipping is
        // allowed.
        if (composer.shouldExecute((intValue & 9363) != 9362, intValue & 1)) {
            List list = this.list;
            Object obj7 = null;
            // Linear search for the first view state whose id equals the item's id value. If
            // nothing matches, the result stays null.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Objects2.areEqual(((ShortcutViewState) next).id, gridItemInfo.id.value)) {
                    obj7 = next;
                    break;
                }
            }
            ShortcutViewState shortcutViewState = (ShortcutViewState) obj7;
            // When the item has no matching view state, nothing is emitted. So a grid item whose
            // id is missing from list leaves its cell empty.
            if (shortcutViewState != null) {
                String str = shortcutViewState.id;
                Object obj8 = null;
                // ShortcutData is matched by entity id against the current handheld state and may
                // stay null. It is passed to the tile as it is.
                Iterator it2 = ((HandheldUiState) this.handheldState.getValue()).shortcutData.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (Objects2.areEqual(((ShortcutData) next2).entity.id(), str)) {
                        obj8 = next2;
                        break;
                    }
                }
                ShortcutData shortcutData = (ShortcutData) obj8;
                Map map = this.map;
                // Spans are looked up by ShortcutId, and a missing entry falls back to a single
                // cell. For example, an id with no entry in map takes up one cell.
                GridSpan gridSpan = (GridSpan) map.get(ShortcutId.of(str));
                if (gridSpan == null) {
                    gridSpan = GridSpan.singleCell;
                }
                HomeGridGeometry geometry = streamCellMetrics.geometry;
                boolean isScraping = this.scrapingIds.isScrapingId(str);
                SettingsRepository settingsRepository = this.settingsRepository;
                // Each callback below has its own remembered slot. It is recreated when the slot
                // is empty or any object in its key differs by identity; homeGridUiState is the
                // one compared by equality.
                boolean settingsChanged = composer.changedInstance(settingsRepository);
                Object settingsAction = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (settingsChanged || settingsAction == empty) {
                    settingsAction = new SettingsLambda(settingsRepository, 7);
                    composer.updateRememberedValue(settingsAction);
                }
                Function0 onSettings = (Function0) settingsAction;
                FocusedShortcutController focusController = this.focusController;
                MainScreenViewModel viewModel = this.viewModel;
                boolean focusChanged = composer.changedInstance(focusController) | composer.changedInstance(viewModel);
                Object focusAction = composer.rememberedValue();
                if (focusChanged || focusAction == empty) {
                    focusAction = new StreamMenuKt$StreamMenu$20$3$1(focusController, viewModel);
                    composer.updateRememberedValue(focusAction);
                }
                Function1 onFocus = (Function1) focusAction;
                boolean controllerChanged = composer.changedInstance(focusController);
                Object controllerAction = composer.rememberedValue();
                if (controllerChanged || controllerAction == empty) {
                    controllerAction = new StreamMenuKt$StreamMenu$20$4$1(focusController);
                    composer.updateRememberedValue(controllerAction);
                }
                Function1 onControllerEvent = (Function1) controllerAction;
                HomeGridUiState homeGridUiState = this.homeGridUiState;
                Haptics haptics = this.haptics;
                View view = this.view;
                // The tile callback is keyed on the grid state, list, view state, view model,
                // haptics and view, and it also captures selectedState.
                boolean tileChanged = composer.changed(homeGridUiState) | composer.changedInstance(list)
                        | composer.changedInstance(shortcutViewState) | composer.changedInstance(viewModel)
                        | composer.changedInstance(haptics) | composer.changedInstance(view);
                Object tileAction = composer.rememberedValue();
                if (tileChanged || tileAction == empty) {
                    tileAction = new GridTileCallback(homeGridUiState, list, shortcutViewState, viewModel, haptics, view, this.selectedState);
                    composer.updateRememberedValue(tileAction);
                }
                Function1 onTile = (Function1) tileAction;
                HomeShortcutsRepository shortcutsRepository = this.shortcutsRepository;
                // The removal callback is keyed on the repository, list, map and view state, and
                // it also captures removedState.
                boolean removeChanged = composer.changedInstance(shortcutsRepository) | composer.changedInstance(list)
                        | composer.changedInstance(map) | composer.changedInstance(shortcutViewState);
                Object removeAction = composer.rememberedValue();
                if (removeChanged || removeAction == empty) {
                    removeAction = new MultiCaseFunction(shortcutViewState, shortcutsRepository, list, map, this.removedState, 10);
                    composer.updateRememberedValue(removeAction);
                }
                Function1 onRemove = (Function1) removeAction;
                boolean hapticChanged = composer.changedInstance(haptics) | composer.changedInstance(view);
                Object hapticAction = composer.rememberedValue();
                if (hapticChanged || hapticAction == empty) {
                    hapticAction = new HapticFeedbackAction(haptics, view, 4);
                    composer.updateRememberedValue(hapticAction);
                }
                Function0 onHaptic = (Function0) hapticAction;
                // The state callback is keyed on the view model and view state, and it also
                // captures selectedState.
                boolean stateChanged = composer.changedInstance(viewModel) | composer.changedInstance(shortcutViewState);
                Object stateAction = composer.rememberedValue();
                if (stateChanged || stateAction == empty) {
                    stateAction = new ViewModelStateAction(viewModel, shortcutViewState, this.selectedState, 3);
                    composer.updateRememberedValue(stateAction);
                }
                Function1 onState = (Function1) stateAction;
                boolean listChanged = composer.changedInstance(list);
                Object listAction = composer.rememberedValue();
                if (listChanged || listAction == empty) {
                    listAction = new ListAction(list, 6);
                    composer.updateRememberedValue(listAction);
                }
                Function0 onList = (Function0) listAction;
                // The change bits for the Boolean and the cell scope are shifted into the
                // positions HomeGridTile expects, so it reuses the comparisons made above.
                int shifted = intValue << 6;
                HomeGridTileKt.HomeGridTile(homeGridUiState, shortcutViewState, shortcutData, booleanValue, cellScope, gridSpan,
                        geometry.columnCount, geometry.maxRows, streamCellMetrics.cellWidthPx, streamCellMetrics.cellHeightPx,
                        this.tileSkin, isScraping, this.widgetHostController, onSettings, onFocus, onControllerEvent, onTile, onRemove,
                        onHaptic, onState, onList, false, this.tileState, composer,
                        shifted & 7168 | 64 | shifted & 57344, 0, 2097152);
            }
        } else {
            // While skipping, the tile and every remembered callback are left exactly as they
            // were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
