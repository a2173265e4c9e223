package unnamed;

import com.k2.consolelauncher.ui.theme.ClFocusIndicator;
import com.k2.consolelauncher.ui.theme.ClFocusKt;

import kotlin.reflect.KProperty;

public final class FocusStyleApplier implements UnaryCallback {
    public final ClFocusIndicator indicator;
    public final NullaryCallback ringProgress;
    public final boolean inset;
    public final ShapeSpec shape;
    public final boolean rotating;
    public final Integer player;
    public final NullaryCallback pipCornerProgress;

    /**
     * Writes focus styling into the state. Inset and rotating are written only when true, and
     * player only when non-null, so unset keys keep their existing values.
     */
    @Override
    public final Object invoke(Object obj) {
        ComposeState2 state = (ComposeState2) obj;
        KProperty[] properties = ClFocusKt.properties;
        KProperty indicatorProperty = ClFocusKt.properties[1];
        state.set(ClFocusKt.clFocusIndicatorKey, this.indicator);
        PropertyKey ringProgressKey = ClFocusKt.clFocusRingProgressKey;
        KProperty ringProgressProperty = ClFocusKt.properties[3];
        // The getClass calls act only as null checks on the keys.
        ringProgressKey.getClass();
        // Progress suppliers are invoked once per apply, so the stored floats are snapshots, not
        // live values.
        state.set(ringProgressKey, Float.valueOf(((Number) this.ringProgress.invoke()).floatValue()));
        boolean inset = this.inset;
        if (inset) {
            PropertyKey insetKey = ClFocusKt.clFocusRingInsetKey;
            KProperty insetProperty = ClFocusKt.properties[5];
            insetKey.getClass();
            state.set(insetKey, Boolean.valueOf(inset));
        }
        PropertyKey shapeKey = ClFocusKt.clFocusRingShapeKey;
        KProperty shapeProperty = ClFocusKt.properties[6];
        shapeKey.getClass();
        state.set(shapeKey, this.shape);
        boolean rotating = this.rotating;
        if (rotating) {
            PropertyKey rotatingKey = ClFocusKt.clFocusRingRotatingKey;
            KProperty rotatingProperty = ClFocusKt.properties[4];
            rotatingKey.getClass();
            state.set(rotatingKey, Boolean.valueOf(rotating));
        }
        Integer num = this.player;
        if (num != null) {
            PropertyKey playerKey = ClFocusKt.clFocusPlayerKey;
            KProperty playerProperty = ClFocusKt.properties[0];
            playerKey.getClass();
            state.set(playerKey, num);
        }
        PropertyKey pipCornerKey = ClFocusKt.clFocusPipCornerProgressKey;
        KProperty pipCornerProperty = ClFocusKt.properties[2];
        float pipCornerValue = ((Number) this.pipCornerProgress.invoke()).floatValue();
        pipCornerKey.getClass();
        state.set(pipCornerKey, Float.valueOf(pipCornerValue));
        return UnitValue.INSTANCE;
    }

    public FocusStyleApplier(ClFocusIndicator indicator, NullaryCallback ringProgress, boolean inset, ShapeSpec shape, boolean rotating, Integer player, NullaryCallback pipCornerProgress) {
        this.indicator = indicator;
        this.ringProgress = ringProgress;
        this.inset = inset;
        this.shape = shape;
        this.rotating = rotating;
        this.player = player;
        this.pipCornerProgress = pipCornerProgress;
    }
}
