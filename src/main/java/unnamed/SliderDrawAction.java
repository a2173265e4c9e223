/*
 * Handles a slider pointer update. It reads the pointer's x coordinate, the holder's width and its
 * value multiplied by scale. It then lets ClSliderKt.syncValueFromPosition update the three shared
 * a08 states, and finally calls whatever onChange currently holds.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;

public final class SliderDrawAction implements e83 {

    public final da6 stateHolder;

    public final float scale;

    public final a08 thumbOffset;

    public final a08 trackProgress;

    public final a08 dragX;

    public final a08 onChange;

    public SliderDrawAction(da6 stateHolder, float scale, a08 thumbOffset, a08 trackProgress, a08 dragX, a08 onChange) {
        this.stateHolder = stateHolder;
        this.scale = scale;
        this.thumbOffset = thumbOffset;
        this.trackProgress = trackProgress;
        this.dragX = dragX;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj) {
        // The x coordinate sits in the upper 32 bits of the packed offset.
        float pointerX = Float.intBitsToFloat((int) (((nm5) obj).a >> 32));
        da6 holder = this.stateHolder;

        long size = ((a88) holder).x0;
        // The upper 32 bits of x0 are read as an integer and widened to float, unlike the pointer
        // x, which is decoded from float bits.
        float width = (int) (size >> 32);
        float scale = this.scale;
        float scaledValue = ((a88) holder).c() * scale;
        a08 thumbOffset = this.thumbOffset;
        a08 trackProgress = this.trackProgress;
        a08 dragX = this.dragX;
        ClSliderKt.syncValueFromPosition(thumbOffset, trackProgress, dragX, pointerX, width, scaledValue);
        ((b83) this.onChange.getValue()).invoke();
        return cx8.a;
    }
}
