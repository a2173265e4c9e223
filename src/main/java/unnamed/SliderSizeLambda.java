/*
 * Implements three measure policies, selected by kind, that share one float and one value source.
 * Kind 0 places a child along a horizontal track according to a value clamped to 0..1. Kind 1
 * sizes a child's width from a scaled dp value. Any other kind sizes a child from a dp height and
 * a width-to-height ratio. Each case casts its arguments to the measure scope, the measurable and
 * the constraints, and returns a layout result carrying a placement lambda.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;

import kotlin.reflect.KProperty;

public final class SliderSizeLambda implements ComposeLambda32 {
    /**
     * Selects the switch branch; the two-argument constructor always uses 0.
     */
    public final int kind;
    /**
     * Its role depends on kind: an inset in dp for kind 0, a multiplier for kind 1, and a
     * width-to-height ratio otherwise.
     */
    public final float density;
    public final ValueSource valueState;

    public SliderSizeLambda(float f, ValueSource valueSource) {
        this.kind = 0;
        this.density = f;
        this.valueState = valueSource;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ScreenRegistrar screenRegistrar = ScreenRegistrar.NONE;
        ValueSource valueSource = this.valueState;
        float f = this.density;
        switch (this.kind) {
            case 0:
                MeasureScope2 densityScope2 = (MeasureScope2) p0;
                IntrinsicMeasureScope2 intrinsicMeasureScope2 = (IntrinsicMeasureScope2) p1;
                Constraints constraints = (Constraints) p2;
                KProperty[] kPropertyArr = ClSliderKt.properties;
                densityScope2.getClass();
                intrinsicMeasureScope2.getClass();
                Placeable placeable = intrinsicMeasureScope2.measure(ConstraintsKt.fixed(0, Constraints.maxWidth(constraints.value), 0, 0, 13));
                // The inset is kept at both ends, so the child's centre moves between the inset
                // and maxWidth minus the inset. For maxWidth 300, an inset of 10 px, value 0.5 and
                // child width 40: the track is 280, the centre is 150 and the left edge is 130.
                int roundToPx = densityScope2.roundToPx(f);
                long j = constraints.value;
                int trackWidth = Constraints.maxWidth(j) - (roundToPx * 2);
                int roundToInt = MathUtils.roundToInt(FloatMath.clamp(((Number) valueSource.getValue()).floatValue(), 0.0f, 1.0f) * trackWidth) + roundToPx;
                int i = placeable.width;
                int i2 = roundToInt - (i / 2);
                int maxOffset = Constraints.maxWidth(j) - i;
                // A child wider than the layout would give a negative bound; flooring it at 0 pins
                // such a child to the left edge. With value 1.0 in the example above, the left
                // edge of 270 is clamped to 260.
                if (maxOffset < 0) {
                    maxOffset = 0;
                }
                int clampInt = FloatMath.clampInt(i2, 0, maxOffset);
                return densityScope2.layout(Constraints.maxWidth(j), Constraints.maxHeight(j), screenRegistrar, new PlaceAtLambda(placeable, clampInt, constraints, 3));
            case 1:
                MeasureScope2 densityScope22 = (MeasureScope2) p0;
                IntrinsicMeasureScope2 intrinsicMeasureScope22 = (IntrinsicMeasureScope2) p1;
                Constraints constraints2 = (Constraints) p2;
                densityScope22.getClass();
                intrinsicMeasureScope22.getClass();
                // The dp value is scaled before rounding and then clamped to the width
                // constraints. The child gets exactly that width, while its height limits are
                // kept.
                int roundToPx2 = densityScope22.roundToPx(((DpValue) valueSource.getValue()).value * f);
                int constrainWidth = ConstraintsKt.constrainWidth(roundToPx2, constraints2.value);
                Placeable placeable2 = intrinsicMeasureScope22.measure(Constraints.copy(constrainWidth, constrainWidth, 0, 0, 12, constraints2.value));
                return densityScope22.layout(constrainWidth, placeable2.height, screenRegistrar, new PlaceLambda(placeable2, 17));
            default:
                MeasureScope2 densityScope23 = (MeasureScope2) p0;
                IntrinsicMeasureScope2 intrinsicMeasureScope23 = (IntrinsicMeasureScope2) p1;
                Constraints constraints3 = (Constraints) p2;
                densityScope23.getClass();
                intrinsicMeasureScope23.getClass();
                int roundToPx3 = densityScope23.roundToPx(((DpValue) valueSource.getValue()).value);
                int constrainHeight = ConstraintsKt.constrainHeight(roundToPx3, constraints3.value);
                // Height is computed first and the width is derived from it. A rounded height of
                // 100 px with ratio 1.5 gives width 150, which is then clamped to the width
                // constraints.
                int constrainWidth2 = ConstraintsKt.constrainWidth(MathUtils.roundToInt(constrainHeight * f), constraints3.value);
                if (!(constrainWidth2 >= 0) | !(constrainHeight >= 0)) {
                    ArgumentChecks.require("width and height must be >= 0");
                }
                // The child is measured at exactly the computed size, and the layout reports the
                // same size.
                Placeable placeable3 = intrinsicMeasureScope23.measure(ConstraintsKt.constrainFixed(constrainWidth2, constrainWidth2, constrainHeight, constrainHeight));
                return densityScope23.layout(constrainWidth2, constrainHeight, screenRegistrar, new PlaceLambda(placeable3, 16));
        }
    }

    public SliderSizeLambda(ValueSource valueSource, float f, int i) {
        this.kind = i;
        this.valueState = valueSource;
        this.density = f;
    }
}
