/*
 * Renders one stream cell row by reading a visible count from a shared value state, choosing
 * paddings from that count, and handing the row's list state, arrangement, reorder settings and a
 * cached cell lambda to a horizontal list layout call. All inputs arrive through the constructor
 * and stay fixed, so each composition repeats the same path with only the count changing.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class StreamCellContent implements BinaryInvokable {
    public final float padding;
    public final int minVisibleCount;
    public final StreamListState state;
    public final StreamCellMetrics cellMetrics;
    public final ScrollableStateImpl flingBehavior;
    public final EditModeState itemProvider;
    /**
     * Its value is read as a Number and treated as the current visible item count.
     */
    public final ClassBinding valueState;
    public final BinaryInvokable headerContent;
    public final float spacing;
    public final boolean collapsed;
    public final ActionChain modifier;
    public final ComposableLambda2 header;
    public final int spanCount;
    public final float cornerRadius;
    public final Callback onSelect;
    public final Callback keyProvider;
    public final float maxHeight;

    public StreamCellContent(StreamListState state, StreamCellMetrics cellMetrics, EditModeState itemProvider, Callback keyProvider, int spanCount,
                             BinaryInvokable headerContent, ActionChain modifier, float spacing,
                             ScrollableStateImpl flingBehavior, ClassBinding valueState, int minVisibleCount, boolean collapsed,
                             float maxHeight, float padding, float cornerRadius, Callback onSelect, ComposableLambda2 header) {
        this.state = state;
        this.cellMetrics = cellMetrics;
        this.itemProvider = itemProvider;
        this.keyProvider = keyProvider;
        this.spanCount = spanCount;
        this.headerContent = headerContent;
        this.modifier = modifier;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.valueState = valueState;
        this.minVisibleCount = minVisibleCount;
        this.collapsed = collapsed;
        this.maxHeight = maxHeight;
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.onSelect = onSelect;
        this.header = header;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Read before the skip check, but used only inside the composed branch.
        Object value = this.valueState.value;
        Composer composerObj = (Composer) composer;
        int iValue = (Integer) i;
        float focusInset = StreamMenuKt.focusInset;
        // Compose the content only when the change flags require it; otherwise skip the group
        if (composerObj.shouldExecute((iValue & 3) != 2, iValue & 1)) {
            StreamCellMetrics cellMetrics = this.cellMetrics;
            StreamArrangement arrangement = cellMetrics.geometry.arrangement();
            FlexGridReorderConfig bundle = new FlexGridReorderConfig(this.itemProvider, this.keyProvider, this.spanCount, this.headerContent, 20);
            // Density is fixed at 1.0 rather than taken from the metrics.
            Float density = 1.0F;
            int currentVisibleCount = ((Number) value).intValue();
            int minVisible = this.minVisibleCount;
            boolean collapsed = this.collapsed;
            float leadingStartPadding = this.maxHeight;
            float padding;
            // With count 2, minimum 3 and not collapsed, padding is 0; with count 3 or collapsed,
            // padding is maxHeight.
            if (currentVisibleCount >= minVisible || collapsed) {
                padding = leadingStartPadding;
            } else {
                padding = 0.0F;
            }
            // Same condition as above, but it subtracts the padding field, not the local padding;
            // maxHeight 48 and padding 8 give 40, otherwise 0.
            float calculation = ((Number) value).intValue() >= minVisible || collapsed ? this.maxHeight - this.padding : 0.0F;
            Listener motion = HomeEditModeKt.rememberEditMotion(composerObj);
            float spacing = this.spacing;
            Callback onSelect = this.onSelect;
            ComposableLambda2 header = this.header;
            // The cell lambda receives corner radius, spacing, collapsed flag, selection callback,
            // header and metrics, so it can draw a cell without this object.
            StreamCellContentLambda lambda = new StreamCellContentLambda(this.cornerRadius, spacing, collapsed, onSelect, header, cellMetrics);
            ComposableLambda2 routine = CoreUtils.rememberCachedState(197091355, lambda, composerObj);
            LayoutOrientation direction = LayoutOrientation.Horizontal;
            // The two values worked out above go in after the orientation and fling behavior,
            // followed by the edit motion and the cached lambda.
            ModifierTag.lazyList(this.state, arrangement, bundle, this.modifier, spacing, density, direction, this.flingBehavior, padding, calculation, motion, routine, composerObj, 1769472, 0);
        } else {
            composerObj.skipToGroupEnd();
        }
        // Both branches return the unit instance.
        return UnitValue.INSTANCE;
    }

}
