/*
 * Single-argument callback whose behavior is picked by the integer kind fixed at construction;
 * each kind casts the captured object and the argument to its own types, so a mismatched pairing
 * throws ClassCastException on the first cast. Kinds store a root offset, compare item keys,
 * format a snapshot, apply or collect held values, copy shadow or layer settings into a draw
 * scope, fire a trigger, set clipping, or fail a suspended continuation. Most kinds return
 * UnitValue.INSTANCE, but kinds 1 and 4 return booleans and kind 2 returns a string.
 */
package unnamed;

import java.util.List;

public final class LambdaDispatcher3
        extends LambdaBase
        implements UnaryCallback {

    public final int kind;
    public final Object captured;

    public LambdaDispatcher3(Object captured, int kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Always uses kind 6, so invoke just fires the given trigger.
     */
    public LambdaDispatcher3(Trigger captured, Rect2 rect, FlagSource source) {
        super(1);
        this.kind = 6;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        // Kinds outside 0 to 8 all fall to the default branch, which expects a Throwable.
        switch (kind) {
            case 0: {
                LayoutPosition coords = (LayoutPosition) arg;
                MutableState state = (MutableState) captured;
                long position = coords.toRootOffset(0L);
                state.setValue(new PackedOffset(position));
                return UnitValue.INSTANCE;
            }
            case 1: {
                KeyedItem other = (KeyedItem) arg;
                KeyedItem self = (KeyedItem) captured;
                // Returns true only when the two key ids differ, so the captured item itself, or
                // any item sharing its id, yields false.
                if (other.key.id == self.key.id) {
                    return false;
                }
                return true;
            }
            case 2: {
                // The captured snapshot is matched by identity and shown as "(this)"; anything
                // else, null included, goes through String.valueOf.
                if (arg == (SetSnapshot) captured) {
                    return "(this)";
                }
                return String.valueOf(arg);
            }
            case 3: {
                ActionHelper.apply((ComposeState2) arg, ((ValueHolder) captured).getValue());
                return UnitValue.INSTANCE;
            }
            case 4: {
                ((List) arg).add((Float) ((ValueProvider) captured).invoke());
                return true;
            }
            case 5: {
                DrawScope scope = (DrawScope) arg;
                ShadowParams wrapper = (ShadowParams) captured;
                float degrees = wrapper.elevation;
                // Elevation is multiplied by the scope's density; for example, 4 at density 2.5
                // gives 10.
                float radius = scope.density.getDensity() * degrees;
                scope.setElevation(radius);
                scope.setShape(wrapper.shape);
                scope.setClip(wrapper.clip);
                scope.setAmbientColor(wrapper.ambientColor);
                scope.setSpotColor(wrapper.spotColor);
                return UnitValue.INSTANCE;
            }
            case 6: {
                CanvasDrawScope scope = (CanvasDrawScope) arg;
                Trigger callback = (Trigger) captured;
                callback.fire();
                return UnitValue.INSTANCE;
            }
            case 7: {
                DrawScope scope = (DrawScope) arg;
                LayerParams params = (LayerParams) captured;
                scope.setScaleX(params.scaleX);
                scope.setScaleY(params.scaleY);
                scope.setAlpha(params.alpha);
                // Translation, X and Y rotation, render effect and color filter are reset rather
                // than copied from params.
                scope.setTranslationX(0.0f);
                scope.setTranslationY(0.0f);
                scope.setElevation(params.elevation);
                scope.setRotationX(0.0f);
                scope.setRotationY(0.0f);
                scope.setRotationZ(params.rotationZ);
                scope.setCameraDistance(params.cameraDistance);
                scope.setOrigin(params.origin);
                scope.setShape(params.shape);
                scope.setClip(params.clip);
                scope.setRenderEffect(null);
                scope.setAmbientColor(params.ambientColor);
                scope.setSpotColor(params.spotColor);
                scope.setCompositing(params.compositing);
                int blend = params.blendMode;
                // Blend mode is written directly, and bit 0x00080000 of changedFlags is set only
                // when the value actually changes.
                if (scope.blendMode != blend) {
                    scope.changedFlags |= 0x00080000;
                    scope.blendMode = blend;
                }
                scope.setColorFilter(null);
                return UnitValue.INSTANCE;
            }
            case 8: {
                ((DrawScope) arg).setClip((Boolean) ((Function0) captured).invoke());
                return UnitValue.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) arg;
                SuspendedTask state = (SuspendedTask) captured;
                ResultContinuation2 cont = state.continuation;
                // Because the field is cleared after resuming, a second error finds null and
                // resumes nothing.
                if (cont != null) {
                    cont.resumeWithError(error);
                }
                state.continuation = null;
                return UnitValue.INSTANCE;
            }
        }
    }
}
