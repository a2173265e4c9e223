/*
 * Renders one tile of a canvas grid by wrapping the supplied tile content in a layout node that
 * fills its cell, is padded by half the grid gap and is tagged "canvas-tile". It first works out
 * which of its three arguments changed. If nothing needs redrawing it skips the whole group;
 * otherwise it builds or reuses the node and passes the same arguments plus the cell metrics to
 * the tile content.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasGrid;

public final class CanvasTileContent implements FiveArgFunction {
    public final CanvasGrid canvasGrid;
    public final ComposableLambda2 tileContent;
    public final CanvasCellMetrics metrics;

    public CanvasTileContent(CanvasGrid canvasGrid, ComposableLambda2 tileContent, CanvasCellMetrics canvasCellMetrics) {
        this.canvasGrid = canvasGrid;
        this.tileContent = tileContent;
        this.metrics = canvasCellMetrics;
    }

    @Override
    public final Object invoke(Object item, Object selected, Object scope, Object composerArg, Object changedArg) {
        GridItemInfo gridItemInfo = (GridItemInfo) item;
        Boolean selectedBox = (Boolean) selected;
        boolean isSelected = selectedBox;
        TileScope tileScope = (TileScope) scope;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        gridItemInfo.getClass();
        tileScope.getClass();
        int flags;
        // When the caller left the item's change state unknown (bits 6 clear), the composer is
        // asked and the answer is recorded as 4 for changed or 2 for unchanged; the masks 48 and
        // 384 do the same for the selection flag and the scope.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(gridItemInfo) : composer.changedInstance(gridItemInfo)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedBoolean(isSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.changed(tileScope) ? 256 : 128;
        }
        // The group is skipped only when the bits under 1171 equal 1170, meaning 2, 16, 128 and
        // 1024 are set and 1 is clear; with changed 0 and nothing changed, flags is 146, so the
        // tile still redraws.
        if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            // With a gap of 8 the tile gets a padding of 4.
            UiModifier modifier = ModifierTag.tag(StartupPriority.padding(SizeModifier.fill(ModifierCompanion.INSTANCE, 1.0f), this.canvasGrid.gap / 2.0f), "canvas-tile");
            LayoutPolicy layoutPolicy = StateFactory.measurePolicy(HorizontalArrangement.start, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = DrawContextHelper.materialize(composer, modifier);
            NodeFactory nodeFactory = ComposeNodeSlots.nodeFactory;
            composer.startNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Errors2.setNodeProperty(ComposeNodeSlots.setMeasurePolicy, composer, layoutPolicy);
            Errors2.setNodeProperty(ComposeNodeSlots.setLocals, composer, locals);
            Errors2.setNodeProperty(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(keyHash));
            Errors2.applyNodeUpdate(ComposeNodeSlots.applyNodeChanges, composer);
            Errors2.setNodeProperty(ComposeNodeSlots.setModifier, composer, materialized);
            // Masking with 1022 drops the value 1 and every bit from 1024 up before the flags go
            // to the tile content.
            this.tileContent.invoke(gridItemInfo, selectedBox, tileScope, this.metrics, composer, Integer.valueOf(flags & 1022));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
