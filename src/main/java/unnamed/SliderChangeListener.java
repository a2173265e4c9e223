/*
 * Slider listener that sends every value change to the static notify method of the slider it was
 * built with.
 */
package unnamed;

public final class SliderChangeListener extends SliderListenerBase {
    public final SliderView slider;

    public SliderChangeListener(SliderView sliderView) {
        super(sliderView);
        this.slider = sliderView;
    }

    @Override
    public final void onValueChanged(int i, float f) {
        SliderView.notifyValueChanged(this.slider, i, f);
    }
}
