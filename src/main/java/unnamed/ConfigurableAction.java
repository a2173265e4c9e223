/*
 * Callback whose kind, fixed at construction, selects what invoke does with the captured target
 * and delta: scale a refresh indicator around a computed pivot, fade and slide content by an
 * animated value, place a child delta lower, or advance an animation clock from frame times. Each
 * branch casts the target and its argument to the types it needs and returns the unit value.
 */
package unnamed;

public final class ConfigurableAction implements UnaryCallback {
    public final int kind;
    public final Object target;
    public final float delta;

    public ConfigurableAction(Object target, float delta, int kind) {
        this.kind = kind;
        this.target = target;
        this.delta = delta;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        float delta = this.delta;
        Object target = this.target;
        switch (kind) {
            case 0: {
                RefreshIndicatorState state = (RefreshIndicatorState) target;
                DrawScope scope = (DrawScope) o;
                float offset = ((FloatState) ((AnimationHolder) state.holder.value).animatable).getFloatValue();
                // Size packs width and height as float bits, and the low 32 bits hold height; a
                // NaN value or a zero height skips the update so the pivot below never divides by
                // zero.
                float height = Float.intBitsToFloat((int) (scope.size & 0xFFFFFFFFL));
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    scope.setScaleX(ScaleMath.scaleX(scope, delta));
                    scope.setScaleY(ScaleMath.scaleY(scope, delta));
                    // Offset 20 and height 100 give pivot y (20+100)/100 = 1.2, below the bottom
                    // edge.
                    scope.setTransformOrigin(TransformOrigins.pack(0.5F, (offset + height) / height));
                }
                return unit;
            }
            case 1: {
                AnimatedFloat animated = (AnimatedFloat) target;
                DrawScope scope = (DrawScope) o;
                scope.getClass();
                scope.setAlpha(MathUtils.coerceIn(((Number) animated.getValue()).floatValue(), 0.0F, 1.0F));
                // Value 0.25 with delta 40 gives alpha 0.25 and translation -30; value 1 gives 0.
                scope.setTranslationY((1.0F - ((Number) animated.getValue()).floatValue()) * -delta);
                return unit;
            }
            case 2: {
                Placeable placeable = (Placeable) target;
                MeasureScope scope = (MeasureScope) o;
                scope.placeWithLayer(0.0F, scope.roundToPx(delta), 0, placeable);
                return unit;
            }
            default: {
                ScopeContext context = (ScopeContext) target;
                long longValue = (Long) o;
                boolean finished = context.isFinished();
                LongState startTime = context.startTime;
                if (!finished) {
                    // Long.MIN_VALUE means no start has been recorded yet, so the first frame
                    // becomes time zero.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(longValue);
                        ((MutableState2) context.running.value).setValue(Boolean.TRUE);
                    }
                    long elapsed = longValue - startTime.getLongValue();
                    if (delta != 0.0F) {
                        // Elapsed 1000 with delta 2 gives 500; zero delta keeps the raw time and
                        // passes true to updateState.
                        elapsed = RoundingUtils.roundToLong((double) elapsed / delta);
                    }
                    context.setPlayTime(elapsed);
                    context.updateState(elapsed, delta == 0.0F ? true : z);
                }
                return unit;
            }
        }
    }
}
