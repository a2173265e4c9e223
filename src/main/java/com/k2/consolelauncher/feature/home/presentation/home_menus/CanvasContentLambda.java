/*
 * Turns the enclosing box's maximum size into a tile grid for one composition pass. The height
 * left after paddings, top bar and dock reserve sets the row count and cell size, and the width
 * then sets the column count. The item list is cut into pages of one grid each and remembered
 * until the items or the grid change. Grid and pages are pushed into the shared paging object so
 * other code reads the same values. The current page comes from the scroll controller, clamped to
 * the page list, and drives the top bar's page count and which side arrows are visible.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Collection;
import java.util.List;

import unnamed.AlignmentValue;
import unnamed.AtomicHelper;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import unnamed.CanvasGridContent;
import unnamed.CanvasTopBarContent;
import unnamed.CardList;
import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeSlots;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposeSlotLambda2;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.CoroutineUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import unnamed.EditModeState;
import unnamed.EmptyItemList;
import java.lang.Object;
import unnamed.FloatMath;
import unnamed.HorizontalArrangement;
import unnamed.ListFactory;
import unnamed.ListFilters;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModuleRegistrar;
import androidx.compose.runtime.MutableState;
import unnamed.NodeCheck;
import unnamed.ObjectUtils;
import unnamed.PackedDpSize;
import unnamed.PaddingModifier;
import unnamed.PageIndexState;
import unnamed.PagedGrid;
import kotlinx.coroutines.CoroutineScope;
import unnamed.RowColumnLayout;
import unnamed.RowScope;
import unnamed.SizeModifier;
import unnamed.SliderController;
import unnamed.SnapshotValue;
import unnamed.StateFactory;
import kotlin.Unit;

/**
 * Lays out the home canvas: header, paged tile grid with page arrows, dock,
 * undo snackbar and back handling.
 */
public final class CanvasContentLambda implements Function2 {
    public final BoxWithConstraintsScope size;
    public final ClLayout layout;
    public final float topPadding;
    public final float bottomPadding;
    public final boolean showSidePanel;
    public final float tileScale;
    /**
     * When true, the column count gets no extra margin term, the side page arrows stay hidden and
     * the grid content sits at the plain edge offset.
     */
    public final boolean compactSpacing;
    /**
     * Items to place on the grid, in order; they are cut into consecutive pages, so an item's page
     * and cell follow from its index.
     */
    public final List items;
    /**
     * Shared paging state that this lambda writes into during composition; its grid and page list
     * are replaced only when they differ from the freshly computed values.
     */
    public final CanvasPaging paging;
    /**
     * Source of the current page index; the index is read from its position and clamped, and the
     * same controller is handed to the top bar, the grid content and the keyed effect.
     */
    public final SliderController scrollState;
    /**
     * May be null; the undo snackbar is composed only while it is non-null.
     */
    public final HomeRemoval removal;
    public final Function0 onUndo;
    public final boolean showTitle;
    public final Function0 onDismiss;
    public final CoroutineScope menuCallbacks;
    public final ClMotion motion;
    public final MutableState expandedState;
    public final ButtonType primaryButton;
    public final ButtonType secondaryButton;
    public final boolean allowSwipe;
    public final String title;
    public final List headerItems;
    public final TopViewState topViewState;
    public final DockState dockState;
    public final boolean canShowBottom;
    public final boolean isLoading;
    public final Function0 onDockClick;
    public final Function0 onPageChange;
    public final Density density;
    public final EditModeState visibleState;
    public final MutableState dragState;
    public final Function0 onTileTap;
    public final Function2 contentSlot;
    public final ComposableLambda menu;

    public CanvasContentLambda(BoxWithConstraintsScope size, ClLayout layout, float topPadding,
            float bottomPadding, boolean showSidePanel, float tileScale, boolean compactSpacing, List items,
            CanvasPaging paging, SliderController scrollState, HomeRemoval removal, Function0 onUndo,
            boolean showTitle, Function0 onDismiss, CoroutineScope menuCallbacks, ClMotion motion,
            MutableState expandedState, ButtonType primaryButton, ButtonType secondaryButton, boolean allowSwipe,
            String title, List headerItems, TopViewState topViewState, DockState dockState,
            boolean canShowBottom, boolean isLoading, Function0 onDockClick, Function0 onPageChange,
            Density density, EditModeState visibleState, MutableState dragState, Function0 onTileTap,
            Function2 contentSlot, ComposableLambda menu) {
        this.size = size;
        this.layout = layout;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.showSidePanel = showSidePanel;
        this.tileScale = tileScale;
        this.compactSpacing = compactSpacing;
        this.items = items;
        this.paging = paging;
        this.scrollState = scrollState;
        this.removal = removal;
        this.onUndo = onUndo;
        this.showTitle = showTitle;
        this.onDismiss = onDismiss;
        this.menuCallbacks = menuCallbacks;
        this.motion = motion;
        this.expandedState = expandedState;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.allowSwipe = allowSwipe;
        this.title = title;
        this.headerItems = headerItems;
        this.topViewState = topViewState;
        this.dockState = dockState;
        this.canShowBottom = canShowBottom;
        this.isLoading = isLoading;
        this.onDockClick = onDockClick;
        this.onPageChange = onPageChange;
        this.density = density;
        this.visibleState = visibleState;
        this.dragState = dragState;
        this.onTileTap = onTileTap;
        this.contentSlot = contentSlot;
        this.menu = menu;
    }

    /**
     * Runs the layout unless the changed flags mark this call as unchanged (low two bits equal to
     * 2) and the composer allows skipping, in which case skipToGroupEnd keeps the nodes emitted
     * earlier; returns Unit either way.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            BoxWithConstraintsScope size = this.size;
            long maxSize = CardList.dpSize(size.maxWidth(), size.maxHeight());
            ClLayout layout = this.layout;
            float width = PackedDpSize.widthOf(maxSize);
            float height = PackedDpSize.heightOf(maxSize);
            float topPadding = this.topPadding;
            float bottomPadding = this.bottomPadding;
            boolean showSidePanel = this.showSidePanel;
            // The 16 matches the 8 that the column below adds to both its top and bottom padding;
            // the top bar's height also depends on whether the side panel is shown.
            float gridHeight = height - topPadding - bottomPadding - 16.0F
                    - CanvasChromeKt.topBarHeight(layout, showSidePanel);
            float dockCircle = layout.dockCircle;
            // Reserves room under the grid for the dock: one dock circle plus twice its scaled
            // size comes off the grid height, while the width stays the full box width.
            long gridSize = CardList.dpSize(width,
                    gridHeight - (ClFocusTokens.scaledSize(dockCircle) * 2.0F + dockCircle));
            // The tile target is 60% of the layout tile times twice the user scale, with that
            // multiplier floored at 0.5; tileScale 0.5 gives 1.0 and a tile of 0.6 × layout.tile,
            // while tileScale 0.1 gives 0.2, which is raised to 0.5.
            float baseTile = layout.tile * 0.6F;
            float scale = this.tileScale * 2.0F;
            float tileSize = baseTile * (scale < 0.5F ? 0.5F : scale);
            float availableHeight = PackedDpSize.heightOf(gridSize);
            // Counts how many tiles with gaps fit: n tiles need n−1 gaps, so one gap is added to
            // the height before dividing by tile plus gap, and adding 0.7 rounds up once the
            // fraction reaches 0.3. With a gap of 8 and a tile of 92, a height of 392 gives
            // 400/100 + 0.7 = 4.7, so 4 rows, while 425 gives 4.33 + 0.7 = 5.03, so 5 rows; the
            // cell size is refit to the row count next.
            int rows = (int) ((CanvasMetricsKt.edgeInset(tileSize) + availableHeight)
                    / (CanvasMetricsKt.edgeInset(tileSize) + tileSize) + 0.7F);
            // A very small height can give 0 rows; forcing one keeps the grid at least one row
            // tall.
            if (rows < 1) {
                rows = 1;
            }
            // The cell size is fitted in two passes: the first fit to the full height gives a size
            // whose scaled value is then taken off the height, and the second fit to that reduced
            // height is the final cell size, from which the gap is derived.
            float firstFit = CanvasMetricsKt.fitTileSize(PackedDpSize.heightOf(gridSize), rows);
            float cellSize = CanvasMetricsKt.fitTileSize(
                    PackedDpSize.heightOf(gridSize) - ClFocusTokens.scaledSize(firstFit), rows);
            float spacing = CanvasMetricsKt.edgeInset(cellSize);
            boolean compactSpacing = this.compactSpacing;
            // Columns come from the grid width and the cell pitch; outside compact mode the margin
            // term also includes 0.45 of a cell, the same amount later taken off the content
            // offset, and only that mode shows the side arrows.
            int columns = (int) ModuleRegistrar.freeSpacePer((compactSpacing ? 0.0F : cellSize * 0.45F) + spacing,
                    2.0F, PackedDpSize.widthOf(gridSize), cellSize + spacing);
            // Clamped like rows, so a narrow box still yields a one-column grid.
            if (columns < 1) {
                columns = 1;
            }
            CanvasGrid grid = new CanvasGrid(columns, rows, cellSize, spacing, null);
            List items = this.items;
            // Pages are remembered across recompositions and recut only when the items or the grid
            // differ; the non-short-circuit OR makes both changed() calls run, so both inputs are
            // recorded every pass.
            boolean pagesInvalid = composer.changed(items) | composer.changed(grid);
            Object pages = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pagesInvalid || pages == empty) {
                // Each page holds as many items as the grid has cells, in order; 10 items on a
                // 4-cell grid give pages of 4, 4 and 2.
                Collection chunks = ListFilters.chunked(items, grid.toGridGeometry().cellCount());
                // Always keep at least one (empty) page.
                pages = chunks.isEmpty() ? ListFactory.singletonOf(EmptyItemList.INSTANCE) : chunks;
                composer.updateRememberedValue(pages);
            }
            List pageList = (List) pages;
            CanvasPaging paging = this.paging;
            SnapshotValue pagesState = paging.pages;
            // Writes happen only when the computed value differs, so a recomposition with an
            // unchanged layout does not write to the shared state again.
            if (!ObjectUtils.areEqual(paging.currentGrid(), grid)) {
                paging.gridState.setValue(grid);
            }
            if (!ObjectUtils.areEqual((List) pagesState.getValue(), pageList)) {
                pagesState.setValue(pageList);
            }
            SliderController scrollState = this.scrollState;
            // The stored index can lie beyond the current page list, for example after items
            // shrink; clamping keeps it valid, so index 5 with 3 pages becomes 2. The range is
            // never empty because the page list always has at least one page.
            int page = FloatMath.coerceIn(((PageIndexState) scrollState.position.pageState).intValue(), 0,
                    pageList.size() - 1);
            // With a single page both flags are false.
            boolean hasNext = page < pageList.size() - 1;
            boolean hasPrevious = page > 0;
            // One cached controls lambda is built here and reused by the top bar and by both side
            // arrows below, which wrap it with the values 3 and 4.
            ComposableLambda pageControls = ComposableLambdas.rememberCachedState(802068705,
                    new CanvasTopBarContent(hasPrevious, hasNext, scrollState, paging, menuCallbacks, motion,
                            expandedState, primaryButton, secondaryButton, allowSwipe),
                    composer);
            Modifier modifier = Modifier.Companion;
            // The extra 8 on each side is the space the grid height calculation set aside.
            Modifier columnModifier = PaddingModifier.padding(SizeModifier.fillMaxSize(modifier, 1.0F), 0.0F,
                    topPadding + 8.0F, 0.0F, bottomPadding + 8.0F, 5);
            MeasurePolicy columnPolicy = RowColumnLayout.columnPolicy(CenterAlignment.top, HorizontalArrangement.start,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier columnMaterialized = ComposedModifier.materialize(composer, columnModifier);
            Function0 factory = ComposeNodeSlots.constructor;
            // Emits the column node: a new node is created on first insertion and the existing one
            // is reused otherwise, and only then are its measure policy, locals, key hash and
            // modifier set, since the setters apply to the current node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeNodeSlots.setLocals;
            ComposeUtils.set(setLocals, composer, locals);
            Integer hash = keyHash;
            Function2 setKeyHash = ComposeNodeSlots.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, hash);
            NodeCheck checkNode = ComposeNodeSlots.checkNode;
            ComposeUtils.runCheck(checkNode, composer);
            Function2 setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.set(setModifier, composer, columnMaterialized);
            int pageCount = pageList.size();
            Modifier topBarModifier = WindowInsetsModifiersKt.navigationBarsPadded(modifier);
            boolean showTitle = this.showTitle;
            CanvasChromeKt.canvasTopBar(showTitle, title, pageCount, page, topBarModifier, headerItems,
                    compactSpacing, pageControls, topViewState, composer, 12582912);
            // The box holding the grid and arrows spans the full width, between the top bar above
            // and the shortcut row below.
            Modifier boxModifier = SizeModifier.fillMaxWidth(modifier, 1.0F).then(new RowScope(1.0F, true));
            BoxMeasurePolicy boxPolicy = StateFactory.boxPolicy(HorizontalArrangement.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals boxLocals = composer.currentLocals();
            Modifier boxMaterialized = ComposedModifier.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(setMeasurePolicy, composer, boxPolicy);
            ComposeUtils.set(setLocals, composer, boxLocals);
            // Same node setup as the column, with the key hash update and the node check done in
            // one helper.
            ModuleRegistrar.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, checkNode);
            ComposeUtils.set(setModifier, composer, boxMaterialized);
            Density density = this.density;
            // Pixel values handed to the effect below: the 40-unit arrow size and the grid's full
            // width of pitch × columns.
            float arrowSizePx = density.toPx(40.0F);
            float gridWidthPx = density.toPx(grid.pitch() * columns);
            float maxWidth = size.maxWidth();
            // Side space comes from the pitch, the column count and the box width, and is clamped
            // at zero. Outside compact mode the content is moved in from that edge by 0.45 of a
            // cell plus half a gap, again floored at 0; an edge offset of 60 with cells of 80 and
            // a gap of 8 gives 60 − 36 − 4 = 20.
            float sideSpace = ModuleRegistrar.freeSpacePer(grid.pitch(), columns, maxWidth, 2.0F);
            Dp offset = new Dp(sideSpace);
            Dp zero = new Dp(0.0F);
            float edgeOffset = (offset.compareTo(zero) < 0 ? zero : offset).value;
            float contentOffset;
            if (compactSpacing) {
                contentOffset = edgeOffset;
            } else {
                Dp shifted = new Dp(edgeOffset - cellSize * 0.45F - spacing / 2.0F);
                Dp minimum = new Dp(0.0F);
                contentOffset = (shifted.compareTo(minimum) < 0 ? minimum : shifted).value;
            }
            float edgeOffsetPx = density.toPx(edgeOffset);
            // The page count is kept in a remembered state updated each pass, so the effect can
            // read the latest count while the state object, used as a key, stays the same.
            MutableState pageCountState = AtomicHelper.rememberUpdated(pageList.size(), composer);
            EditModeState visibleState = this.visibleState;
            Boolean editing = visibleState.isEditing();
            // The effect lambda is rebuilt when any of these inputs or the drag state change,
            // while the launch itself is keyed on the editing flag.
            boolean effectInvalid = composer.changed(visibleState) | composer.changedFloat(edgeOffsetPx)
                    | composer.changedFloat(gridWidthPx) | composer.changedFloat(arrowSizePx)
                    | composer.changed(pageCountState) | composer.changed(scrollState);
            MutableState dragState = this.dragState;
            boolean effectKeysChanged = effectInvalid | composer.changed(dragState);
            Object effect = composer.rememberedValue();
            if (effectKeysChanged || effect == empty) {
                effect = new CanvasMenuKt$CanvasContent$5$1$1$1$1$1(visibleState, scrollState, edgeOffsetPx,
                        gridWidthPx, arrowSizePx, pageCountState, dragState, null);
                composer.updateRememberedValue(effect);
            }
            CoroutineUtils.launchedEffect((Function2) effect, composer, editing);
            AlignmentValue center = HorizontalArrangement.center;
            BoxScopeInstance box = BoxScopeInstance.INSTANCE;
            // The grid area is exactly pitch × rows tall and centered in the box; a pitch of 88
            // with 4 rows gives 352. The cached content lambda receives the page list and the
            // offsets computed above.
            PagedGrid.render(visibleState,
                    SizeModifier.height(SizeModifier.fillMaxWidth(box.align(modifier, center), 1.0F),
                            grid.pitch() * rows),
                    ComposableLambdas.rememberCachedState(-1138675714,
                            new CanvasGridContent(grid, edgeOffset, showTitle, scrollState, contentOffset, pageList,
                                    density, visibleState, onTileTap, contentSlot, compactSpacing, menu),
                            composer),
                    composer, 384);
            // The next-page arrow sits on the right edge with 12 of end padding and is shown only
            // when a later page exists and compact mode is off.
            CanvasMenuKt.CanvasVisibility(hasNext && !compactSpacing,
                    PaddingModifier.padding(box.align(modifier, HorizontalArrangement.centerEnd), 0.0F, 0.0F, 12.0F,
                            0.0F, 11),
                    ComposableLambdas.rememberCachedState(-1480529277, new ComposeSlotLambda2(pageControls, 3),
                            composer),
                    composer, 384);
            // The previous-page arrow mirrors it on the left edge with 12 of start padding.
            CanvasMenuKt.CanvasVisibility(hasPrevious && !compactSpacing,
                    PaddingModifier.padding(box.align(modifier, HorizontalArrangement.centerStart), 12.0F, 0.0F, 0.0F,
                            0.0F, 14),
                    ComposableLambdas.rememberCachedState(31863354, new ComposeSlotLambda2(pageControls, 4),
                            composer),
                    composer, 384);
            // Closes the grid box node; the shortcut row that follows is the column's last child.
            composer.endGroup(true);
            // The shortcut row is shown only when the bottom area is allowed and no side panel is
            // displayed.
            boolean showDock = canShowBottom && !showSidePanel;
            Modifier dockModifier = WindowInsetsModifiersKt.navigationBarsPadded(modifier);
            CanvasChromeKt.canvasShortcutRow(dockState, showDock, isLoading, onDockClick, onPageChange, dockModifier,
                    composer, 0);
            // Closes the column node.
            composer.endGroup(true);
            HomeRemoval removal = this.removal;
            // Both branches open a replace group with its own key, so the slots that follow keep
            // the same positions whether or not the snackbar is shown.
            if (removal != null) {
                composer.startReplaceGroup(850165619);
                Modifier snackbarModifier = PaddingModifier.padding(
                        box.align(modifier, HorizontalArrangement.bottomCenter), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                HomeUndoSnackbarKt.HomeUndoSnackbar(removal, onUndo, snackbarModifier, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(850409713);
                composer.endGroup(false);
            }
            // The back handler that calls onDismiss exists only while the title is shown; the
            // shared endGroup below closes whichever group was opened.
            if (showTitle) {
                composer.startReplaceGroup(1828552017);
                CardList.backHandler(0, 1, onDismiss, composer, false);
            } else {
                composer.startReplaceGroup(850568433);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
