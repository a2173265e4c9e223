/*
 * Bundles many small callbacks into one class: the kind field picks a branch, and invoke casts its
 * argument to the type that branch expects. Almost every branch reads the shared value source at
 * call time and passes the number, color or callback it holds to a draw, layout or state call.
 * Cases 11 and 16 return a new PackedOffset, and every other branch returns UnitValue.INSTANCE.
 * Kinds 0 to 16 have their own branches; any other int, including a negative one, runs the default
 * branch.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSurfaceKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;

import kotlin.reflect.KProperty;

public final class ComposeLambda12 implements UnaryCallback {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int kind;
    /**
     * Read again on every invoke, so each call sees the current value. Branches cast it to
     * different types (Function0, Number, UnaryCallback, ColorOps, DpValue), so kind and value
     * must agree or a ClassCastException follows.
     */
    public final ValueSource valueState;

    public ComposeLambda12(ValueSource valueSource, int i) {
        this.kind = i;
        this.valueState = valueSource;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ValueSource valueSource = this.valueState;
        switch (i) {
            case 0:
                // The PackedVector argument is cast but not otherwise used; only the stored
                // Function0 runs.
                PackedVector packedVector = (PackedVector) obj;
                ((Function0) valueSource.getValue()).invoke();
                return unitValue;
            case 1:
                DrawScope canvas = (DrawScope) obj;
                // getClass dereferences the argument, so a null argument throws
                // NullPointerException before any drawing call.
                canvas.getClass();
                // The same number goes to both r and t; it is read separately for each call.
                canvas.r(((Number) valueSource.getValue()).floatValue());
                canvas.t(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 2:
                DrawScope canvas2 = (DrawScope) obj;
                LayoutMetricsLocal tileCornersLocal = ClFocusMotionKt.tileCornersLocal;
                canvas2.getClass();
                // Here the value is read once and the same float goes to r and t.
                float floatValue = ((Number) valueSource.getValue()).floatValue();
                canvas2.r(floatValue);
                canvas2.t(floatValue);
                return unitValue;
            case 3:
                DrawScope canvas3 = (DrawScope) obj;
                KProperty[] delegatedProperties = ClSliderKt.$$delegatedProperties;
                canvas3.getClass();
                canvas3.b(MathUtils.A(((Number) valueSource.getValue()).floatValue(), 0.0f, 1.0f));
                return unitValue;
            case 4:
                ((UnaryCallback) valueSource.getValue()).invoke(obj);
                return unitValue;
            case 5:
                DrawScope canvas4 = (DrawScope) obj;
                canvas4.getClass();
                canvas4.b(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 6:
                CanvasDrawScope drawScope = (CanvasDrawScope) obj;
                float f = HomeSelectionSectionKt.sectionWidth;
                drawScope.getClass();
                // Only the color comes from the value source; every other argument is a fixed
                // constant.
                CanvasDrawScope.J(drawScope, ((ColorOps) valueSource.getValue()).value, 0L, 0L, 0.0f, null, null, 126);
                return unitValue;
            case 7:
                DrawScope canvas5 = (DrawScope) obj;
                LayoutMetricsLocal layoutMetricsLocal = LaunchableViewKt.mediaPlaceholderLambda;
                canvas5.getClass();
                canvas5.r(((Number) valueSource.getValue()).floatValue());
                canvas5.t(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 8:
                DrawScope drawScope2 = (DrawScope) obj;
                drawScope2.getClass();
                drawScope2.b(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 9:
                DrawScope canvas6 = (DrawScope) obj;
                canvas6.getClass();
                // Passes the complement of the value: 0.25 gives 0.75 and 1 gives 0.
                canvas6.b(1.0f - ((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 10:
                DrawScope canvas7 = (DrawScope) obj;
                canvas7.getClass();
                canvas7.b(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 11:
                ((DensityScope) obj).getClass();
                // The rounded result goes into the upper 32 bits and the lower 32 stay zero: a
                // result of 5 gives 5 << 32 = 21474836480.
                long k = (long) BaseAdapter.R(((Number) valueSource.getValue()).floatValue()) << 32;
                return new PackedOffset(k);
            case 12:
                DrawScope canvas8 = (DrawScope) obj;
                canvas8.getClass();
                canvas8.b(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 13:
                ComposeState2 state = (ComposeState2) obj;
                KProperty[] delegatedProperties2 = PauseSurfaceKt.$$delegatedProperties;
                state.getClass();
                float floatValue2 = ((Number) valueSource.getValue()).floatValue();
                Property property0 = PauseSurfaceKt.PauseOpenProgressKey;
                KProperty property = PauseSurfaceKt.$$delegatedProperties[0];
                property0.getClass();
                // Stores the boxed float under PauseOpenProgressKey in the given state rather than
                // drawing anything.
                state.set(property0, Float.valueOf(floatValue2));
                return unitValue;
            case 14:
                DrawScope canvas9 = (DrawScope) obj;
                KProperty[] delegatedProperties4 = PauseSurfaceKt.$$delegatedProperties;
                canvas9.getClass();
                canvas9.b(MathUtils.A(((Number) valueSource.getValue()).floatValue(), 0.0f, 1.0f));
                // Maps the value linearly from 0.94 at 0 to about 1.0 at 1; 0.5 gives 0.97, used
                // for both r and t.
                float floatValue3 = (((Number) valueSource.getValue()).floatValue() * 0.060000002f) + 0.94f;
                canvas9.r(floatValue3);
                canvas9.t(floatValue3);
                return unitValue;
            case 15:
                DrawScope canvas10 = (DrawScope) obj;
                RowKey rowKey = ReorderableListKt.RowPadding;
                canvas10.getClass();
                canvas10.r(((Number) valueSource.getValue()).floatValue());
                canvas10.t(((Number) valueSource.getValue()).floatValue());
                return unitValue;
            case 16:
                DensityScope density = (DensityScope) obj;
                density.getClass();
                // Keeps only the low 32 bits and leaves the high 32 at zero, the opposite half
                // from case 11. A pixel result of -1 becomes 0xffffffffL = 4294967295.
                long k2 = density.roundToPx(((DpValue) valueSource.getValue()).value) & 0xffffffffL;
                return new PackedOffset(k2);
            // Also reached for any kind above 16 or below 0.
            default:
                DrawScope canvas11 = (DrawScope) obj;
                canvas11.getClass();
                canvas11.b(((Number) valueSource.getValue()).floatValue());
                return unitValue;
        }
    }
}
