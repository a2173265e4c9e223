/*
 * Lays out a stream menu's shortcut grid inside a box that knows its maximum width and height.
 * From those bounds, the tile layout and the cell size, it works out one square cell extent plus
 * column and row counts. For selectable, non-compact menus it chooses among nearby column counts;
 * otherwise it falls back to a size-based heuristic, and compact mode uses a single column. The
 * result is packed into a HomeGridGeometry and pixel StreamCellMetrics, which feed a
 * LaunchedEffect, the compact selection and navigation effects, and StreamCellContent. All of this
 * is emitted as a full-size column holding optional compact action buttons, then a fixed-width
 * panel box with the grid and a scroll indicator.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.feature.home.presentation.HomeGridGeometry;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListScrollKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionChain;
import unnamed.Alignment;
import unnamed.Alignments;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import unnamed.CenterAlignment;
import unnamed.CollectionSizer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CompositionLocals;
import unnamed.CoroutineUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import unnamed.EditModeState;
import java.lang.Object;
import unnamed.FilterList;
import unnamed.FloatMath;
import unnamed.FocusState;
import kotlin.jvm.functions.Function1;
import unnamed.GridFillOrder;
import unnamed.GridItemInfo;
import unnamed.GridItemProvider;
import unnamed.GridPosition;
import unnamed.GridPositionInfo;
import unnamed.IntProgression;
import unnamed.IntProgressionIterator;
import unnamed.IntRange;
import unnamed.IntWrapper;
import unnamed.Iterators;
import unnamed.LayoutMetricsLocal;
import unnamed.LayoutScopeWeight;
import unnamed.ListFactory;
import unnamed.LocalThemeTokens;
import unnamed.MathUtils;
import androidx.compose.ui.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.ModifierRoot;
import unnamed.ModifierTag;
import unnamed.ModifierTagAction;
import unnamed.ModuleCollector;
import androidx.compose.runtime.MutableState;
import unnamed.NodeAction;
import unnamed.PackedDpSize;
import unnamed.PaddingModifier;
import unnamed.Painter2;
import unnamed.RowColumnLayout;
import unnamed.ScrollPhysics;
import unnamed.ShortcutClickHandler;
import unnamed.SizeModifier;
import unnamed.SlotValue;
import unnamed.StateFactory;
import unnamed.StreamCellContent;
import unnamed.ThemeTokens2;
import kotlin.Unit;
import unnamed.VerticalArrangement;

/**
 * Captures every input the grid body needs. invoke reads them on each composition of the
 * box-with-constraints content, and reads nothing from outside apart from the scope and composer
 * it is given.
 */
public final class StreamGridContent implements Function3 {
    public final boolean compact;
    public final boolean hasTopInset;
    public final float topInset;
    /**
     * Packed DpSize; only its width is read, as cellWidth and again as cellWidthAgain.
     */
    public final long cellSize;
    public final ClLayout layout;
    public final boolean selectable;
    public final float gap;
    public final Density density;
    public final Function1 stateProvider;
    public final Function0 onItemClick;
    public final List items;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final IntWrapper scrollState;
    public final Function1 onItemLongPress;
    /**
     * Provided unchanged to the tiles through LocalTileOverride.
     */
    public final Boolean selectedId;
    public final EditModeState iconProvider;
    public final Function0 titleProvider;
    public final int maxRows;
    public final Function2 contentRenderer;
    public final ComposableLambda footer;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        float mediumSpacing = StreamMenuKt.mediumSpacing;
        Alignment gridAlignment = Alignments.gridAlignment;
        float smallSpacing = StreamMenuKt.smallSpacing;
        // Forces a NullPointerException right away if the constraints scope is null.
        scope.getClass();
        // When the caller left the scope's change bits unset, the composer is asked directly, and
        // 4 (changed) or 2 (same) is recorded before the skip test.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the scope is known to be unchanged and Compose allows skipping; in
        // that case it jumps to the group end.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            boolean compact = this.compact;
            float extraWidth = compact ? StreamMenuKt.compactExtraWidth : 0.0F;
            float maxWidth = scope.getMaxWidth();
            float horizontalPadding = smallSpacing * 2.0F;
            // Example: maxWidth 640, smallSpacing 8 and not compact gives 640 - 16 - 0 = 624 dp of
            // panel width for the cells.
            float panelWidth = maxWidth - horizontalPadding - extraWidth;
            boolean hasTopInset = this.hasTopInset;
            float topOffset;
            if (hasTopInset) {
                topOffset = topInset;
            } else {
                topOffset = 0.0F;
            }
            // The top inset only counts when hasTopInset is set, and it is taken from the height
            // every row count below is based on.
            float availableHeight = scope.getMaxHeight() - topOffset;
            // Compact menus aim for larger cells. Example: availableHeight 700 gives targetCell
            // 700 / 3.5 = 200 dp, or 280 dp when compact.
            float targetCell = availableHeight / (compact ? 2.5F : 3.5F);
            long cellSize = this.cellSize;
            float cellWidth = PackedDpSize.getWidth(cellSize);
            float tileSize = layout.tileSize;
            // maxCell caps a cell at 40% of the full height, inset included. It is later lowered
            // to targetCell in the small-cell case.
            float maxCell = scope.getMaxHeight() / 2.5F;
            float scale = targetCell / tileSize;
            // min(1, scale) lets cells shrink to reach targetCell but never grow past tileSize or
            // the given cell width. Example: targetCell 200, tileSize 100 gives scale 2, so
            // scaledTile stays 100.
            float scaledTile = Math.min(1.0F, scale) * tileSize;
            float cellWidthAgain = PackedDpSize.getWidth(cellSize);
            float scaledCell = Math.min(1.0F, scale) * cellWidthAgain;
            // Example: maxHeight 700 gives maxCell 280; with cell width 120 and scale 2,
            // scaledCell is 120, so preferredCell = min(280, 120) = 120 dp.
            float preferredCell = ((Dp) ComposeUtils.minOf(maxCell, new Dp(scaledCell))).value;
            boolean selectable = this.selectable;
            float gap = this.gap;
            // Read only by the compact cell size below.
            float cellRatio = cellWidth / tileSize;
            StreamFullBleedGrid grid;
            // Only selectable, non-compact menus get a full-bleed grid with its own rows and
            // padding. All other modes leave grid null and size their cells with the heuristic
            // further down.
            if (selectable && !compact) {
                float maxHeight = scope.getMaxHeight();
                // Try column counts around the one that best fits the preferred cell size
                int estimate = Math.max(1, Math.round(panelWidth / preferredCell));
                // Example: panelWidth 624, preferredCell 120 gives estimate round(5.2) = 5, so 4,
                // 5 and 6 columns are tried. The lower bound is clamped to 1, so estimate 1 tries
                // only 1 and 2.
                IntProgression range = new IntRange(Math.max(1, estimate - 1), estimate + 1, 1);
                ArrayList candidates = new ArrayList<>(CollectionSizer.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    IntProgressionIterator progression = (IntProgressionIterator) iterator;
                    if (!progression.hasNext) {
                        break;
                    }
                    int columnCount = progression.nextInt();
                    float size = panelWidth / columnCount;
                    // Each candidate fills the whole panel width. Its row count comes from
                    // fitCount on the full height with the plain gap and is at least 1.
                    candidates.add(new StreamFullBleedGrid(
                            Math.max(1, (int) MathUtils.fitCount(maxHeight, gap, size, 0.001F)), columnCount, size,
                            gap, null));
                }
                ArrayList inRange = new ArrayList<>();
                for (Object candidate : candidates) {
                    StreamFullBleedGrid option = (StreamFullBleedGrid) candidate;
                    // Keeps candidates whose cell is within 0.8 to 1.25 times the preferred size.
                    // Example: preferred 120 accepts 96 to 150 dp, so 156 (4 columns) is dropped
                    // while 124.8 (5) and 104 (6) stay.
                    if (Dp.compare(option.cellSize, preferredCell * 0.8F) >= 0
                            && Dp.compare(option.cellSize, 1.25F * preferredCell) <= 0) {
                        inRange.add(candidate);
                    }
                }
                // When no candidate is in the band, the one whose cell size is nearest the
                // preferred size wins. Because the comparison is strict, ties keep the earlier
                // candidate, which has fewer columns.
                if (inRange.isEmpty()) {
                    Iterator candidateIterator = candidates.iterator();
                    if (!candidateIterator.hasNext()) {
                        Iterators.throwNoSuchElement();
                        return null;
                    }
                    Object best = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        float bestDistance = Math.abs(((StreamFullBleedGrid) best).cellSize - preferredCell);
                        do {
                            Object next = candidateIterator.next();
                            float distance = Math.abs(((StreamFullBleedGrid) next).cellSize - preferredCell);
                            if (Float.compare(bestDistance, distance) > 0) {
                                best = next;
                                bestDistance = distance;
                            }
                        } while (candidateIterator.hasNext());
                    }
                    grid = (StreamFullBleedGrid) best;
                } else {
                    Iterator candidateIterator = inRange.iterator();
                    if (!candidateIterator.hasNext()) {
                        Iterators.throwNoSuchElement();
                        return null;
                    }
                    Object best = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        // Among in-band candidates, the winner is the one whose leftoverFraction
                        // for the full height is nearest 0.5. Ties keep the earlier candidate,
                        // which has fewer columns.
                        float bestDistance = Math.abs(
                                StreamIconSizeKt.leftoverFraction(maxHeight, (StreamFullBleedGrid) best) - 0.5F);
                        do {
                            Object next = candidateIterator.next();
                            float distance = Math.abs(
                                    StreamIconSizeKt.leftoverFraction(maxHeight, (StreamFullBleedGrid) next) - 0.5F);
                            if (Float.compare(bestDistance, distance) > 0) {
                                best = next;
                                bestDistance = distance;
                            }
                        } while (candidateIterator.hasNext());
                    }
                    grid = (StreamFullBleedGrid) best;
                    float leftover = StreamIconSizeKt.leftoverFraction(maxHeight, grid);
                    float gridCell = grid.cellSize;
                    // Shrink the padding when too little space is left over
                    if (!(leftover >= 0.15F)) {
                        // The padding shrinks by the missing share of a cell but never drops below
                        // a quarter of the gap. Example: gap 12, leftover 0.05, cell 200 gives 12
                        // - 0.1 * 200 = -8, so it becomes 3. A NaN leftover also takes this path,
                        // because the test is negated.
                        float padding = ((Dp) ComposeErrors.maxOf(gap - (0.15F - leftover) * gridCell,
                                new Dp(gap / 4.0F))).value;
                        // Rows are counted again with the shrunken padding, at least 1, and the
                        // new padding replaces the old one.
                        grid = StreamFullBleedGrid.copy(grid,
                                Math.max(1, (int) MathUtils.fitCount(maxHeight, padding, gridCell, 0.001F)), padding);
                    }
                }
            } else {
                grid = null;
            }
            int columns;
            // Compact always uses one column. Otherwise the full-bleed grid decides, and only
            // without one does the heuristic below run.
            if (compact) {
                columns = 1;
            } else if (grid != null) {
                columns = grid.columns;
            } else {
                // largeCells is true when the preferred cell is more than half a dp above the
                // scaled tile, which means the given cell width is wider than the tile.
                boolean largeCells = Dp.compare(preferredCell, scaledTile + 0.5F) > 0;
                // minColumns is the count needed to keep cells at or below the target. The 0.001
                // stops a quotient like 3.0000002 from rounding up to 4. Example: 624 / 200 = 3.12
                // gives 4 columns.
                int minColumns = Math.max(1, (int) (float) Math.ceil(panelWidth
                        / (largeCells ? ((Dp) ComposeErrors.maxOf(maxCell, new Dp(targetCell))).value
                                : targetCell)
                        - 0.001F));
                float fit = panelWidth / preferredCell;
                // A panel that holds between one and two preferred small cells is still split into
                // at least two columns.
                if (!largeCells && fit >= 1.0F && fit < 2.0F) {
                    columns = Math.max(2, minColumns);
                } else {
                    // Only the floor of the fit and the next count up are compared.
                    Integer[] options = new Integer[2];
                    int floorColumns = Math.max(1, (int) (float) Math.floor(fit));
                    options[0] = floorColumns;
                    options[1] = floorColumns + 1;
                    Iterator optionIterator = ListFactory.listOf(options).iterator();
                    if (!optionIterator.hasNext()) {
                        Iterators.throwNoSuchElement();
                        return null;
                    }
                    Object best = optionIterator.next();
                    if (optionIterator.hasNext()) {
                        // The error is the absolute log of the width ratio, so 10% too wide and
                        // 10% too narrow weigh about the same. Example: 624 / 120 = 5.2; 5 columns
                        // give |log 1.04| ≈ 0.039 and 6 give |log 0.867| ≈ 0.143, so 5 wins. Ties
                        // keep the floor.
                        float bestError = Math
                                .abs((float) Math.log(panelWidth / (((Number) best).intValue() * preferredCell)));
                        do {
                            Object next = optionIterator.next();
                            float error = Math
                                    .abs((float) Math.log(panelWidth / (((Number) next).intValue() * preferredCell)));
                            if (Float.compare(bestError, error) > 0) {
                                bestError = error;
                                best = next;
                            }
                        } while (optionIterator.hasNext());
                    }
                    // The column count never drops below minColumns.
                    columns = Math.max(((Number) best).intValue(), minColumns);
                }
            }
            // For small cells the cap is lowered from 40% of the height to targetCell. This
            // changes only the heuristic cell extent below, not the columns already chosen.
            if (Dp.compare(preferredCell, scaledTile + 0.5F) <= 0) {
                maxCell = targetCell;
            }
            float cellExtent;
            if (compact) {
                float compactCell = ((Dp) ComposeUtils.minOf(targetCell, new Dp(panelWidth))).value;
                // Example: cellRatio 1.2 gives 0.9, clamped into 0.375..1. With targetCell 280 and
                // panelWidth 300, the cell is 0.9 * 280 = 252 dp.
                cellExtent = FloatMath.coerceIn(cellRatio * 0.75F, 0.375F, 1.0F) * compactCell;
            } else if (grid != null) {
                cellExtent = grid.cellSize;
            } else {
                // Cells split the panel evenly but are capped at maxCell. Example: 624 / 5 =
                // 124.8, under a cap of 200, gives 124.8 dp.
                cellExtent = ((Dp) ComposeUtils.minOf(maxCell, new Dp(panelWidth / columns))).value;
            }
            // Without a grid, rows are the whole cells that fit the available height, at least 1.
            // Example: 700 / 124.8 = 5.6 gives 5 rows.
            int rows = grid != null ? grid.rows : Math.max(1, (int) (availableHeight / cellExtent));
            float startPadding;
            if (grid != null) {
                startPadding = grid.padding;
            } else if (compact) {
                // A compact single row is centered vertically in the full height, and the offset
                // is clamped at zero when the cell is taller than the box.
                float centered = (scope.getMaxHeight() - cellExtent) / 2.0F;
                Dp centeredDp = new Dp(centered);
                Dp zero = new Dp(0.0F);
                startPadding = (centeredDp.compareTo(zero) < 0 ? zero : centeredDp).value;
            } else {
                startPadding = 0.0F;
            }
            // gridOffset adds any top inset to the start padding. It is reused for the px metrics,
            // the grid modifier, the scroll physics and the cell content.
            float gridOffset = startPadding + topOffset;
            float cellPadding = StreamMenuKt.cellPaddingFor(cellExtent);
            // Items are filled column by column over the chosen rows and columns, with cellExtent
            // as the cell size.
            HomeGridGeometry geometry = new HomeGridGeometry(rows, columns, cellExtent, GridFillOrder.ColumnMajor,
                    null);
            Density density = this.density;
            // Width and height both come from cellExtent, so cells stay square in pixels as well.
            float cellWidthPx = density.toPx(cellExtent);
            float cellHeightPx = density.toPx(cellExtent);
            float offsetPx = density.toPx(gridOffset);
            StreamCellMetrics metrics = new StreamCellMetrics(geometry, cellWidthPx, cellHeightPx, offsetPx);
            // Keeps the newest stateProvider in state, so the effect below can read it without
            // being rebuilt on every recomposition.
            MutableState latestState = FocusState.rememberUpdated(stateProvider, composer);
            boolean effectInvalid = composer.changed(latestState) | composer.changed(metrics);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The effect lambda is rebuilt only when the state holder or the metrics change, or on
            // first composition.
            if (effectInvalid || effect == empty) {
                effect = new StreamMenuKt$StreamContent$10$1$1$1$1(metrics, latestState, null);
                composer.updateRememberedValue(effect);
            }
            // Because metrics is the key, the effect is cancelled and restarted whenever any
            // geometry or pixel size changes.
            ComposeUtilsKt.LaunchedEffect((Function2) effect, composer, metrics);
            VerticalArrangement arrangement = CenterAlignment.columnArrangement;
            ModifierRoot modifierRoot = ModifierRoot.instance;
            // The outer column fills the box. The node factory and setters read here are reused
            // for the inner box and panel nodes below.
            Modifier columnModifier = SizeModifier.fillMaxSize(modifierRoot, 1.0F);
            MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(arrangement,
                    Alignments.columnAlignment, composer, 6);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeNodeDefaults.companion.getClass();
            Function0 nodeFactory = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            // A new layout node is created on first insertion; later compositions reuse the
            // existing one and only reapply the setters that follow.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeNodeSlots.setLocals;
            ComposeNodeSetter.set(setLocals, composer, columnLocals);
            Integer columnHashValue = columnHash;
            Function2 setKeyHash = ComposeNodeSlots.setKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, columnHashValue);
            NodeAction attachBlock = ComposeNodeSlots.attachBlock;
            ComposeNodeSetter.update(attachBlock, composer);
            Function2 setModifier = ComposeNodeSlots.setModifier;
            ComposeNodeSetter.set(setModifier, composer, materializedColumn);
            Function0 onItemClick = this.onItemClick;
            List items = this.items;
            IntWrapper scrollState = this.scrollState;
            // Action buttons and the keyboard selection and navigation effects exist only in
            // compact mode. Otherwise an empty group takes their place.
            if (compact) {
                composer.startReplaceGroup(1986146981);
                // The click handler is remembered and rebuilt only when onItemClick or the items
                // list instance changes.
                boolean clickInvalid = composer.changed(onItemClick) | composer.changedInstance(items);
                Object click = composer.rememberedValue();
                if (clickInvalid || click == empty) {
                    click = new ShortcutClickHandler(22, onItemClick, items);
                    composer.updateRememberedValue(click);
                }
                Function0 onActionClick = (Function0) click;
                boolean boxedActions = ClTheme.current(composer).options.boxedActions;
                Function0 onPrimaryClick = this.onPrimaryClick;
                Function0 onSecondaryClick = this.onSecondaryClick;
                // With boxed actions the buttons sit in a weighted, full-height box padded by the
                // gap. Without them, the weight and padding go straight onto the buttons.
                if (boxedActions) {
                    composer.startReplaceGroup(1986430011);
                    if (!(1.0F > 0.0)) {
                        ModuleCollector.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier boxModifier = PaddingModifier.paddingSymmetric(SizeModifier.fillMaxHeight(
                            new LayoutScopeWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 1.0F), gap,
                            0.0F, 2);
                    MeasurePolicy boxPolicy = StateFactory.boxMeasurePolicy(Alignments.contentAlignment, false);
                    int boxHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, boxPolicy);
                    ComposeNodeSetter.set(setLocals, composer, boxLocals);
                    ComposeUtils.setCompositeHash(boxHash, composer, setKeyHash, composer, attachBlock);
                    ComposeNodeSetter.set(setModifier, composer, materializedBox);
                    StreamMenuKt.StreamActionButtons(onPrimaryClick, onSecondaryClick, onActionClick, null, true,
                            composer, 24576, 8);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1986752039);
                    if (!(1.0F > 0.0)) {
                        ModuleCollector.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    StreamMenuKt.StreamActionButtons(onPrimaryClick, onSecondaryClick, onActionClick,
                            PaddingModifier.paddingSymmetric(
                                    new LayoutScopeWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), gap,
                                    0.0F, 2),
                            false, composer, 0, 16);
                    composer.endGroup(false);
                }
                // Both effects get the same metrics and scroll state as the grid, so selection and
                // navigation follow the cells being drawn.
                StreamMenuKt.StreamSelectionEffect(items, metrics, onItemClick, scrollState, composer, 0);
                StreamMenuKt.StreamNavigationEffect(items, metrics, onItemClick, scrollState, onItemLongPress,
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1987642297);
                composer.endGroup(false);
            }
            // The panel is exactly as wide as the columns plus both side paddings. Example: 5 *
            // 124.8 + 16 = 640 dp.
            Modifier panelModifier = ModifierTag.testTag(SizeModifier.width(SizeModifier.fillMaxHeight(modifierRoot,
                    1.0F), columns * cellExtent + horizontalPadding), "stream-panel");
            Modifier backgroundModifier;
            // The themed panel shape is painted only for a non-selectable, non-compact menu
            // without a top inset. All other cases use the bare modifier.
            if (!selectable && !hasTopInset) {
                if (!compact) {
                    composer.startReplaceGroup(1988348632);
                    SlotValue slotDefault = ModifierTag.defaultValue;
                    backgroundModifier = Painter2.paint(modifierRoot, ComposableLambda.build(
                            ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).shapes.panel, null, slotDefault,
                            slotDefault, null, 9)).then(modifierRoot);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1988221408);
                    composer.endGroup(false);
                    backgroundModifier = modifierRoot;
                }
            } else {
                composer.startReplaceGroup(1987957009);
                composer.endGroup(false);
                backgroundModifier = modifierRoot;
            }
            Modifier panelBoxModifier = panelModifier.then(backgroundModifier);
            MeasurePolicy panelPolicy = StateFactory.boxMeasurePolicy(gridAlignment, false);
            int panelHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap panelLocals = composer.currentCompositionLocalMap();
            Modifier materializedPanel = ModifierMaterializer.materialize(composer, panelBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, panelPolicy);
            ComposeNodeSetter.set(setLocals, composer, panelLocals);
            ComposeUtils.setCompositeHash(panelHash, composer, setKeyHash, composer, attachBlock);
            ComposeNodeSetter.set(setModifier, composer, materializedPanel);
            // The item provider is rebuilt only when the items list changes.
            boolean providerInvalid = composer.changed(items);
            Object provider = composer.rememberedValue();
            if (providerInvalid || provider == empty) {
                provider = new GridItemProvider(items);
                composer.updateRememberedValue(provider);
            }
            GridItemProvider itemProvider = (GridItemProvider) provider;
            GridPositionInfo positionInfo = geometry.positionInfo();
            // The used extent is recomputed when the position info or the items change.
            boolean itemsChanged = composer.changed(items);
            boolean extentInvalid = composer.changed(positionInfo) | itemsChanged;
            Object extent = composer.rememberedValue();
            if (extentInvalid || extent == empty) {
                // Rows and columns actually occupied by the arranged items
                Iterable arranged = FilterList.arrange(items, geometry.positionInfo()).items;
                Iterator rowIterator = arranged.iterator();
                Integer maxRowEnd;
                if (rowIterator.hasNext()) {
                    GridItemInfo first = (GridItemInfo) rowIterator.next();
                    maxRowEnd = first.row + first.rowSpan;
                    while (rowIterator.hasNext()) {
                        GridItemInfo item = (GridItemInfo) rowIterator.next();
                        Integer rowEnd = item.row + item.rowSpan;
                        if (((Comparable) maxRowEnd).compareTo((Object) rowEnd) < 0) {
                            maxRowEnd = rowEnd;
                        }
                    }
                } else {
                    maxRowEnd = null;
                }
                // An empty list counts as one row. Example: items at row 0 with span 1 and at row
                // 2 with span 2 give 2 + 2 = 4 rows.
                Integer usedRowCount = maxRowEnd != null ? maxRowEnd.intValue() : 1;
                Iterator columnIterator = arranged.iterator();
                Integer maxColumnEnd;
                if (columnIterator.hasNext()) {
                    GridItemInfo first = (GridItemInfo) columnIterator.next();
                    maxColumnEnd = first.column + first.columnSpan;
                    while (columnIterator.hasNext()) {
                        GridItemInfo item = (GridItemInfo) columnIterator.next();
                        Integer columnEnd = item.column + item.columnSpan;
                        if (((Comparable) maxColumnEnd).compareTo((Object) columnEnd) < 0) {
                            maxColumnEnd = columnEnd;
                        }
                    }
                } else {
                    maxColumnEnd = null;
                }
                Integer usedColumnCount = maxColumnEnd != null ? maxColumnEnd.intValue() : 1;
                extent = new GridPosition(usedRowCount, usedColumnCount);
                composer.updateRememberedValue(extent);
            }
            GridPosition usedExtent = (GridPosition) extent;
            int usedRows = ((Number) usedExtent.first).intValue();
            ActionChain boxScope = ActionChain.instance;
            Modifier gridModifier;
            // When the items fill fewer rows than the grid offers, outside compact mode, the grid
            // is sized exactly to the used rows and columns and aligned by gridAlignment, padded
            // with gridOffset and smallSpacing.
            if (usedRows < rows && !compact) {
                float verticalPadding = StreamMenuKt.smallSpacing;
                Modifier alignedModifier = PaddingModifier.paddingEdges(boxScope.align(modifierRoot, gridAlignment),
                        gridOffset, verticalPadding, 0.0F, verticalPadding, 4);
                // The width here is taken from the second extent value, capped at columns, and the
                // height from the first.
                int usedColumns = ((Number) usedExtent.second).intValue();
                float gridWidth = (usedColumns <= columns ? usedColumns : columns) * cellExtent;
                gridModifier = SizeModifier.size(alignedModifier, gridWidth,
                        ((Number) usedExtent.first).intValue() * cellExtent);
            } else {
                // Otherwise the grid fills the panel, with only smallSpacing padding.
                float verticalPadding = StreamMenuKt.smallSpacing;
                gridModifier = PaddingModifier.paddingEdges(SizeModifier.fillMaxSize(modifierRoot, 1.0F), 0.0F,
                        verticalPadding, 0.0F, verticalPadding, 5);
            }
            LayoutMetricsLocal tileColorLocal = M3TileShapeKt.LocalTileColor;
            long highlight = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.contentColor;
            // A highlight tile color is provided only for selectable menus; null otherwise.
            ModifierTagAction tileColor = tileColorLocal.provides(!selectable ? null : new Color(highlight));
            ModifierTagAction tileStyled = M3TileShapeKt.LocalTileStyled.provides(Boolean.TRUE);
            ModifierTagAction tileOverride = M3TileShapeKt.LocalTileOverride.provides(selectedId);
            // The focus outline uses the tile shape for the cell minus its padding on both sides.
            ModifierTagAction focusShape = ClFocusMotionKt.LocalFocusShape
                    .provides(M3TileShapeKt.tileShape(cellExtent - cellPadding * 2.0F));
            LayoutMetricsLocal physicsLocal = CoroutineUtils.local;
            ScrollPhysics physics;
            // Selectable menus get scroll physics that keep gridOffset plus the cell padding at
            // the top and the bottom inset, medium spacing and cell padding at the bottom. Others
            // inherit the current physics.
            if (selectable) {
                composer.startReplaceGroup(-130396629);
                physics = ShortcutListScrollKt.rememberScrollPhysics(gridOffset + cellPadding,
                        StreamMenuKt.bottomInset + mediumSpacing + cellPadding, composer);
            } else {
                composer.startReplaceGroup(-130392470);
                physics = (ScrollPhysics) composer.consume(physicsLocal);
            }
            // One endGroup closes whichever of the two replace groups above was opened.
            composer.endGroup(false);
            // These locals apply only to the cell content lambda. It receives the same
            // itemProvider, metrics, extent and scroll state computed above.
            CompositionLocals.provide(
                    new ModifierTagAction[]{tileColor, tileStyled, tileOverride, focusShape,
                            physicsLocal.provides(physics)},
                    ComposableLambdas.composableLambda(-888672285,
                            new StreamCellContent(itemProvider, metrics, iconProvider, titleProvider, maxRows,
                                    contentRenderer, gridModifier, cellExtent, scrollState, usedExtent, rows, compact,
                                    gridOffset, topOffset, cellExtent, onItemClick, footer),
                            composer),
                    composer, 56);
            // The indicator gets mediumSpacing padding only for selectable menus.
            StreamMenuKt.StreamScrollIndicator(scrollState,
                    PaddingModifier.paddingEdges(boxScope.align(modifierRoot, Alignments.indicatorAlignment), 0.0F,
                            0.0F, selectable ? mediumSpacing : 0.0F, 0.0F, 11),
                    composer, 0);
            // Closes the panel node and then the outer column node, in reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the parameters listed as fields are kept; invoke reads them on every composition.
     */
    public StreamGridContent(boolean compact, boolean hasTopInset, float topInset, long cellSize, ClLayout layout,
            boolean selectable, float gap, Density density, Function1 stateProvider, Function0 onItemClick,
            List items, Function0 onPrimaryClick, Function0 onSecondaryClick, IntWrapper scrollState,
            Function1 onItemLongPress, long unusedSize, boolean unusedFlag, Boolean selectedId,
            EditModeState iconProvider, Function0 titleProvider, int maxRows, Function2 contentRenderer,
            ComposableLambda footer) {
        this.compact = compact;
        this.hasTopInset = hasTopInset;
        this.topInset = topInset;
        this.cellSize = cellSize;
        this.layout = layout;
        this.selectable = selectable;
        this.gap = gap;
        this.density = density;
        this.stateProvider = stateProvider;
        this.onItemClick = onItemClick;
        this.items = items;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.scrollState = scrollState;
        this.onItemLongPress = onItemLongPress;
        this.selectedId = selectedId;
        this.iconProvider = iconProvider;
        this.titleProvider = titleProvider;
        this.maxRows = maxRows;
        this.contentRenderer = contentRenderer;
        this.footer = footer;
    }
}
