/*
 * Composes one page of a paged home grid. The page's items are picked from the list of pages, the
 * count of items on earlier pages gives a start index, and the grid pitch is converted to pixels
 * for the cell metrics. Remembered composer slots cache the items holder, the start offset, the
 * wrapped cell factory and the edit-mode modifier lambda, and each is rebuilt only when its inputs
 * change. The slots are read in a fixed order, so the sequence of rememberedValue calls must stay
 * the same across compositions.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasGrid;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeGridComposable implements ComposableFunction4 {
    public final List pageItems;
    public final CanvasGrid gridSpec;
    public final DensityScope density;
    public final EditModeState shortcuts;
    public final NullaryCallback onDrop;
    public final ComposableFunction2 cellFactory;
    public final boolean editMode;
    public final SliderController dragState;
    public final ComposeSlot scope;

    public HomeGridComposable(List pageItems, CanvasGrid gridSpec, DensityScope density, EditModeState shortcuts,
            NullaryCallback onDrop, ComposableFunction2 cellFactory, boolean editMode, SliderController dragState,
            ComposeSlot scope) {
        this.pageItems = pageItems;
        this.gridSpec = gridSpec;
        this.density = density;
        this.shortcuts = shortcuts;
        this.onDrop = onDrop;
        this.cellFactory = cellFactory;
        this.editMode = editMode;
        this.dragState = dragState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        int page = (Integer) pageArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        List pages = this.pageItems;
        // A page outside the list, such as -1 or pages.size(), renders as an empty list instead of
        // failing.
        List items = (List) (page >= 0 && page < pages.size() ? pages.get(page) : EmptyEntries.INSTANCE);
        boolean itemsChanged = composer.changed(items);
        Object holder = composer.rememberedValue();
        EmptySlot empty = ComposerSlots.EMPTY;
        if (itemsChanged || holder == empty) {
            holder = new ItemsHolder(items);
            composer.updateRememberedValue(holder);
        }
        ItemsHolder itemsHolder = (ItemsHolder) holder;
        boolean pagesChanged = composer.changed(pages);
        // Bits 4 to 6 of changed describe the page argument. Flags above 32 after the xor make the
        // composer compare the page itself, and (changed & 0x30) == 32 counts as a change.
        int pageFlags = changed & 0x70 ^ 0x30;
        boolean offsetChanged = pagesChanged | (pageFlags > 32 && composer.changedInt(page) || (changed & 0x30) == 32);
        Object offset = composer.rememberedValue();
        if (offsetChanged || offset == empty) {
            // number of items on all pages before this one
            Iterator iterator = ListExtensions.take(pages, page).iterator();
            int count = 0;
            while (iterator.hasNext()) {
                count += ((List) iterator.next()).size();
            }
            // For page 2, where the earlier pages hold 5 and 3 items, the offset is 8.
            offset = count;
            composer.updateRememberedValue(offset);
        }
        int startIndex = ((Number) offset).intValue();
        CanvasGrid grid = gridSpec;
        float pitch = grid.pitch();
        DensityScope density = this.density;
        // Width and height come from the same pitch, so the cells are square.
        float cellWidth = density.toPx(pitch);
        float cellHeight = density.toPx(grid.pitch());
        CanvasCellMetrics metrics = new CanvasCellMetrics(grid, cellWidth, cellHeight);
        GridLayoutSpec layoutSpec = grid.geometry().position();
        ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            String id = ((FlexGridItem) iterator.next()).id;
            ids.add(ShortcutId.of(id));
        }
        // The items' ids, wrapped as ShortcutId, go to a helper whose int result is passed into
        // the reorder config.
        int firstIsAddEntity = HomeGridMappingKt.firstIsAddEntity(ids);
        ComposableFunction2 cellFactory = this.cellFactory;
        boolean factoryChanged = composer.changed(cellFactory) | composer.changedInt(startIndex);
        Object factory = composer.rememberedValue();
        if (factoryChanged || factory == empty) {
            // The factory is wrapped together with the start index, so a new wrapper is needed
            // whenever either of the two changes.
            factory = new CellLambda(startIndex, 1, cellFactory);
            composer.updateRememberedValue(factory);
        }
        ComposableFunction2 offsetFactory = (ComposableFunction2) factory;
        FlexGridReorderConfig reorderConfig = new FlexGridReorderConfig(shortcuts, onDrop, firstIsAddEntity,
                offsetFactory, 52);
        UiModifier fillModifier = SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE, 1.0F);
        boolean editMode = this.editMode;
        boolean editModeChanged = composer.changedBoolean(editMode);
        SliderController dragState = this.dragState;
        // The lambda captures edit mode, drag state and page, so a change in any of the three
        // rebuilds it. The page uses the same change test as the offset.
        boolean modifierChanged = editModeChanged | composer.changed(dragState)
                | ((pageFlags <= 32 || !composer.changedInt(page)) && (changed & 0x30) != 32 ? false : true);
        Object modifierLambda = composer.rememberedValue();
        if (modifierChanged || modifierLambda == empty) {
            modifierLambda = new EditModeModifierLambda(editMode, dragState, page);
            composer.updateRememberedValue(modifierLambda);
        }
        // The grid receives the remembered items holder, the layout position, the reorder config,
        // the full-size modifier with the edit-mode lambda applied, and cell content remembered
        // with the grid, slot and metrics.
        GridComposables.flexGrid(itemsHolder, layoutSpec, reorderConfig,
                ModifierExtensions.applyModifier(fillModifier, (UnaryCallback) modifierLambda), grid.pitch(), null,
                null, null, 0.0F, 0.0F, HomeEditModeKt.homeEditMode(composer),
                ComposableLambdas.remember(917761173, new GridCellContent(grid, scope, metrics), composer), composer,
                0, 992);
        return UnitResult.INSTANCE;
    }
}
