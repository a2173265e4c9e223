/*
 * Captures every argument of a ClSliderTrack call in final fields so the call can be replayed
 * later through the two-argument invoke. When invoked, the first argument becomes the composer and
 * the stored values are forwarded in their original order. Only the first two flag words are run
 * through updateChangedFlags first, and the call always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;

public final class ClSliderLambda implements BinaryInvokable {
    public final ClSliderState state;
    public final float value;
    public final UnaryCallback onValueChange;
    public final ActionChain modifier;
    public final ClSliderSpec spec;
    public final boolean enabled;
    public final FrameUpdater interactionSource;
    public final float startPadding;
    public final float endPadding;
    public final float thumbSize;
    public final NullaryCallback onValueChangeFinished;
    /**
     * Three flag words handed back to ClSliderTrack; only changed and changed1 are converted
     * before use.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ClSliderLambda(ClSliderState state, float value, UnaryCallback onValueChange,
                                 ActionChain modifier, ClSliderSpec spec, boolean enabled,
                                 FrameUpdater interactionSource, float startPadding, float endPadding,
                                 float thumbSize, NullaryCallback onValueChangeFinished, int changed, int changed1,
                                 int changed2) {
        this.state = state;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.spec = spec;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.thumbSize = thumbSize;
        this.onValueChangeFinished = onValueChangeFinished;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeferredAssetManager composer = (DeferredAssetManager) obj;
        ((Integer) obj2).intValue();
        int i10 = this.changed;
        // Bit 0 is set on changed before conversion, changed1 is converted as it is, and changed2
        // is passed raw.
        int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(i10 | 1);
        int iUpdateChangedFlags2 = ChangedFlags.updateChangedFlags(this.changed1);
        ClSliderKt.ClSliderTrack(this.state, this.value, this.onValueChange, this.modifier, this.spec, this.enabled, this.interactionSource, this.startPadding, this.endPadding, this.thumbSize, this.onValueChangeFinished, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.changed2);
        return UnitValue.INSTANCE;
    }
}
