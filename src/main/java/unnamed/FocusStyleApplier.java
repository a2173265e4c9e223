/*
 * Semantics block that writes focus-ring properties onto a receiver so a focus indicator can read
 * them later. It always sets the indicator, ring progress, shape and pip corner progress. Inset,
 * rotating and player are written only when true or non-null; otherwise their keys are left
 * absent. Both progress values are pulled from their suppliers at each invocation, so every call
 * records the current numbers rather than values fixed at construction.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.k2.consolelauncher.ui.theme.ClFocusIndicator;
import com.k2.consolelauncher.ui.theme.ClFocusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusStyleApplier implements Function1<SemanticsPropertyReceiver, Unit> {
    public final ClFocusIndicator indicator;
    public final Function0<Float> ringProgress;
    public final boolean inset;
    public final Shape shape;
    public final boolean rotating;
    public final Integer player;
    public final Function0<Float> pipCornerProgress;

    @Override
    public final Unit invoke(SemanticsPropertyReceiver state) {
        state.set(ClFocusKt.getClFocusIndicatorKey(), this.indicator);
        SemanticsPropertyKey<Float> ringProgressKey = ClFocusKt.getClFocusRingProgressKey();
        // getClass() serves as a null check: a null key throws NullPointerException before set is
        // called.
        ringProgressKey.getClass();
        state.set(ringProgressKey, Float.valueOf(this.ringProgress.invoke().floatValue()));
        boolean inset = this.inset;
        // A false inset is never written, so readers see the key as absent rather than holding
        // false.
        if (inset) {
            SemanticsPropertyKey<Boolean> insetKey = ClFocusKt.getClFocusRingInsetKey();
            insetKey.getClass();
            state.set(insetKey, Boolean.valueOf(inset));
        }
        SemanticsPropertyKey<Shape> shapeKey = ClFocusKt.getClFocusRingShapeKey();
        shapeKey.getClass();
        state.set(shapeKey, this.shape);
        boolean rotating = this.rotating;
        // A false rotating flag is likewise left unset.
        if (rotating) {
            SemanticsPropertyKey<Boolean> rotatingKey = ClFocusKt.getClFocusRingRotatingKey();
            rotatingKey.getClass();
            state.set(rotatingKey, Boolean.valueOf(rotating));
        }
        // A null player leaves the player key unset.
        Integer num = this.player;
        if (num != null) {
            SemanticsPropertyKey<Integer> playerKey = ClFocusKt.getClFocusPlayerKey();
            playerKey.getClass();
            state.set(playerKey, num);
        }
        SemanticsPropertyKey<Float> pipCornerKey = ClFocusKt.getClFocusPipCornerProgressKey();
        // Unboxing the supplier's result throws NullPointerException if it returns null.
        float pipCornerValue = this.pipCornerProgress.invoke();
        pipCornerKey.getClass();
        state.set(pipCornerKey, Float.valueOf(pipCornerValue));
        return Unit.INSTANCE;
    }

    public FocusStyleApplier(ClFocusIndicator indicator, Function0<Float> ringProgress, boolean inset, Shape shape, boolean rotating, Integer player, Function0<Float> pipCornerProgress) {
        this.indicator = indicator;
        this.ringProgress = ringProgress;
        this.inset = inset;
        this.shape = shape;
        this.rotating = rotating;
        this.player = player;
        this.pipCornerProgress = pipCornerProgress;
    }
}
