/*
 * Holds every argument of a slider call so it can be replayed later through invoke(composer,
 * flags). Kind 0 replays ClSliderKt.clSlider and kind 1 replays SettingsRowsKt.sliderRow. Both
 * constructors fill the same fields, some with different types per kind, and invoke() casts each
 * field back to the type its kind stored.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;

public final class SliderRowContent implements BinaryInvokable {
    // 0: plain slider, 1: settings slider row
    public final int kind;
    /**
     * Holds a FrameUpdater for kind 0 and a String for kind 1. The state and trailing fields are
     * shared across kinds the same way.
     */
    public final Object colors;
    public final boolean enabled;
    public final float fraction;
    public final String label;
    public final ActionChain modifier;
    public final UnaryCallback onValueChange;
    public final ClSliderSpec spec;
    public final Object state;
    public final Object trailing;
    public final float value;
    /**
     * Passed through as given, except that invoke() sets bit 0 before normalizing it.
     */
    public final int changed;
    public final int defaults;

    public SliderRowContent(float f, UnaryCallback function1, ActionChain modifier, String str, ClSliderSpec clSliderSpec, boolean z, ClSliderState clSliderState, FrameUpdater function4, float f2, NoArgCallback function3, int i, int i2) {
        this.kind = 0;
        this.value = f;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.label = str;
        this.spec = clSliderSpec;
        this.enabled = z;
        this.state = clSliderState;
        this.colors = function4;
        this.fraction = f2;
        this.trailing = function3;
        this.changed = i;
        this.defaults = i2;
    }

    public SliderRowContent(String label, float value, UnaryCallback onValueChange, ActionChain modifier, String str, String str2, ClSliderSpec spec, float f, boolean z, String str3, int i, int i2) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.state = str;
        this.colors = str2;
        this.spec = spec;
        this.fraction = f;
        this.enabled = z;
        this.trailing = str3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 on the stored flags before ChangedFlags.updateChangedFlags transforms
                // them; for example, a changed value of 4 becomes 5 here.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                ClSliderKt.clSlider(this.value, this.onValueChange, this.modifier, this.label, this.spec, this.enabled, (ClSliderState) this.state, (FrameUpdater) this.colors, this.fraction, (NoArgCallback) this.trailing, composer, updateChangedFlags, this.defaults);
                return UnitValue.instance;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ChangedFlags.updateChangedFlags(this.changed | 1);
                // These String casts rely on the second constructor, the only one that sets kind
                // to 1. An instance from the first constructor always takes the branch above.
                SettingsRowsKt.sliderRow(this.label, this.value, this.onValueChange, this.modifier, (String) this.state, (String) this.colors, this.spec, this.fraction, this.enabled, (String) this.trailing, composer2, updateChangedFlags2, this.defaults);
                return UnitValue.instance;
        }
    }
}
