/*
 * Slider node whose value comes from valueSupplier and is clamped into [0, 1]. The constructor
 * creates an Animator with a callback bound to this node and installs it as a child. onStart
 * starts that animator and onStop cancels it.
 */
package unnamed;

public final class SliderNode extends SliderBase {
    public final float[] clampedValues;
    public UnaryCallback onValueChanged;
    public float startValue;
    public final Animator timeline;
    public Function0 valueSupplier;

    public SliderNode(float f, float f2, float f3, float f4, long j, long j2, Function0 function0, UnaryCallback function1, StrokeStyle brush, StrokeStyle brush2) {
        super(j, j2, brush, brush2, f2, f3, f4);
        this.valueSupplier = function0;
        this.onValueChanged = function1;
        this.startValue = f;
        this.clampedValues = new float[]{0.0f, 0.0f};
        Easing easing = new Easing();
        AnimatorCallback callback = new AnimatorCallback(this, 0);
        final Animator animator = new Animator(easing, callback);
        installChild(animator);
        this.timeline = animator;
    }

    /**
     * One array is reused on every call, so a caller holding it sees the next call's values.
     */
    public final float[] getClampedValues() {
        float fFloatValue = ((Number) this.valueSupplier.invoke()).floatValue();
        float[] fArr = this.clampedValues;
        // Slot 0 is always 0 and slot 1 is the clamped value; for example, 1.4 gives [0, 1] and
        // -0.2 gives [0, 0].
        fArr[0] = 0.0f;
        if (fFloatValue < 0.0f) {
            fFloatValue = 0.0f;
        }
        fArr[1] = fFloatValue > 1.0f ? 1.0f : fFloatValue;
        return fArr;
    }

    @Override
    public final void onStart() {
        this.timeline.start();
    }

    @Override
    public final void onStop() {
        CoroutineUtils.cancel(this.timeline);
    }
}
