/*
 * Supplies the content of a box-with-constraints and lays out media results as a lazy vertical
 * grid. The column mode, spacing and padding come from the captured fields and the box's available
 * height. The item content is a MediaGridItems built from the two lists, the title, the enabled
 * flag and the selection callback. It is remembered across recompositions until one of those
 * inputs changes.
 */
package unnamed;

import java.util.List;

public final class MediaResultsGridContent implements ComposeLambda32 {
    public final boolean fixedColumns;
    public final float itemSpacing;
    public final float contentPadding;
    public final ScopeFlowHolder gridState;
    public final List primaryItems;
    public final List secondaryItems;
    public final String title;
    public final boolean enabled;
    public final UnaryCallback onSelect;

    public MediaResultsGridContent(boolean z, float f, float f2, ScopeFlowHolder scopeFlowHolder, List list, List list2, String str, boolean z2, UnaryCallback unaryCallback) {
        this.fixedColumns = z;
        this.itemSpacing = f;
        this.contentPadding = f2;
        this.gridState = scopeFlowHolder;
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.title = str;
        this.enabled = z2;
        this.onSelect = unaryCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MinSizeSpec minSizeSpec;
        ConstraintsScope BoxWithConstraints = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // If the caller passed no change state for the scope, the composer is asked and 4
        // (changed) or 2 (unchanged) is recorded.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The body runs only if shouldExecute allows it. Its second argument is false when the
        // masked bits equal 18. Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            if (this.fixedColumns) {
                // In fixed mode the grid has three columns when the box is at least 320 tall and
                // two otherwise, so a height of 400 gives 3 and 300 gives 2. Without fixed mode,
                // an AdaptiveGridCells of 120 is used.
                int i = DpValue.compare(BoxWithConstraints.maxHeight(), 320.0f) >= 0 ? 3 : 2;
                minSizeSpec = new FixedGridCells(i);
            } else {
                minSizeSpec = new AdaptiveGridCells(120.0f);
            }
            AlignmentFunction startAlignment = new AlignmentFunction(12);
            float f = this.itemSpacing;
            // Both arrangements use the same itemSpacing, so the gap is equal in both directions.
            SpacedArrangement start = new SpacedArrangement(f, true, startAlignment);
            AlignmentFunction endAlignment = new AlignmentFunction(12);
            SpacedArrangement end = new SpacedArrangement(f, true, endAlignment);
            float f2 = this.contentPadding;
            Padding padding = new Padding(f2, f2, f2, f2);
            Modifier y = ModifierTag.tag(SizeModifier.fill(ModifierCompanion.EMPTY, 1.0f), "mediaResultsGrid");
            List list = this.primaryItems;
            boolean changed = composer.changedInstance(list);
            List list2 = this.secondaryItems;
            boolean changed2 = changed | composer.changedInstance(list2);
            String str = this.title;
            boolean changed3 = changed2 | composer.changed(str);
            boolean z2 = this.enabled;
            boolean changed4 = changed3 | composer.changedFlag(z2);
            UnaryCallback unaryCallback = this.onSelect;
            boolean changed5 = changed4 | composer.changed(unaryCallback);
            Object remembered = composer.rememberedValue();
            // Rebuilds the item content if any captured input changed or nothing has been
            // remembered yet; otherwise the stored instance is reused.
            if (changed5 || remembered == DefaultHolder.EMPTY) {
                MediaGridItems mediaGridItems = new MediaGridItems(list, list2, str, z2, unaryCallback);
                composer.updateRememberedValue(mediaGridItems);
                remembered = mediaGridItems;
            }
            UnaryCallback content = (UnaryCallback) remembered;
            LazyGridLayouts.verticalGrid(minSizeSpec, y, this.gridState, padding, end, start, null, false, null, content, composer, 48, 0, 912);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
