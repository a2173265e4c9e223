/*
 * Copies an animation's current value into a slider and then notifies the change handler, once per
 * invoke. Both mode branches run the same steps, so mode does not change the outcome.
 */
package unnamed;

public final class SliderValueCallback implements UnaryCallback {
    public final int mode;
    public final SliderState slider;
    public final SliderChangeHandler onChange;

    public SliderValueCallback(SliderState slider, SliderChangeHandler sliderChangeHandler, int mode) {
        this.mode = mode;
        this.slider = slider;
        this.onChange = sliderChangeHandler;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        AnimatableFloat animatableFloat = (AnimatableFloat) obj;
        switch (mode) {
            case 0:
                // The slider is set before the action runs, so the handler sees the new value; an
                // animation value that is not a Number throws ClassCastException.
                slider.setValue(((Number) animatableFloat.getValue()).floatValue());
                onChange.action.invoke();
                return UnitValue.INSTANCE;
            default:
                slider.setValue(((Number) animatableFloat.getValue()).floatValue());
                onChange.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
