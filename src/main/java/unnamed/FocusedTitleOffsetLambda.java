/*
 * Layout placement step that positions a focused title horizontally. It blends the tile's offset
 * toward an animated target by the current progress and records the result in offsets[0]. It then
 * centers the layout on that point relative to a scroll value and clamps it within padded
 * container bounds. The vertical position is the negated offsetY.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.m3.M3FocusedTitleKt;

public final class FocusedTitleOffsetLambda
implements UnaryCallback {
    public final FocusedTileBounds bounds;
    public final AnimatableFloat progressSource;
    public final float[] offsets;
    public final PlacedItem layout;
    public final int padding;
    public final PackedConstraints containerSize;
    public final int offsetY;
    public final StateHolder animatedFloat;
    public final StateHolder offsetFloat;

    public FocusedTitleOffsetLambda(FocusedTileBounds bounds, AnimatableFloat progressSource, float[] offsets, PlacedItem layout, int padding, PackedConstraints containerSize, int offsetY, StateHolder animatedFloat, StateHolder offsetFloat) {
        this.bounds = bounds;
        this.progressSource = progressSource;
        this.offsets = offsets;
        this.layout = layout;
        this.padding = padding;
        this.containerSize = containerSize;
        this.offsetY = offsetY;
        this.animatedFloat = animatedFloat;
        this.offsetFloat = offsetFloat;
    }

    @Override
    public final Object invoke(Object object) {
        LayoutPlacer placer = (LayoutPlacer)object;
        float blurRadius = M3FocusedTitleKt.shadowBlurRadius;
        placer.getClass();
        float position = this.bounds.offsetState.getFloatValue();
        float progress = ((Number)this.progressSource.currentValue()).floatValue();
        // A NaN base position stays NaN; the raw offset then becomes 0, which the clamp lifts to
        // at least padding.
        if (Float.isNaN(position)) {
            position = Float.NaN;
        } else {
            ScrollValue scrollValue = (ScrollValue)this.animatedFloat;
            // Moves toward the animated target by the current progress.
            if (!Float.isNaN(scrollValue.getFloatValue()) && progress != 0.0f) {
                // For example, position 100, target 200 and progress 0.25 give 125.
                position += (scrollValue.getFloatValue() - position) * progress;
            }
        }
        // offsets[0] keeps the last valid position, because a NaN result leaves it unchanged.
        if (!Float.isNaN(position)) {
            this.offsets[0] = position;
        }
        // Centers the layout on the position relative to the scroll value; for example, position
        // 300, scroll 50 and width 100 give 200.
        float rawOffset = Float.isNaN(position) ? 0.0f : position - ((ScrollValue)this.offsetFloat).getFloatValue() - (float)this.layout.width / 2.0f;
        int offset = Rounding.roundToInt(rawOffset);
        int maxWidth = PackedConstraints.maxWidth(this.containerSize.packedValue);
        int padding = this.padding;
        int maxOffset = maxWidth - padding - this.layout.width;
        // If the container is too narrow for padding on both sides, the upper bound is raised to
        // padding so the clamp range is never inverted; for example, maxWidth 150, padding 40 and
        // width 100 give 10, which is raised to 40.
        if (maxOffset < padding) {
            maxOffset = padding;
        }
        placer.place(0.0f, MathUtils.coerceIn(offset, padding, maxOffset), -this.offsetY, this.layout);
        return UnitValue.INSTANCE;
    }
}
