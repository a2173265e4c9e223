/*
 * Restart callback that redraws LabeledSwitch with the font, text, checked state, modifier,
 * enabled flags, color and change callback stored at construction. It passes fixed flags through
 * updateChangedFlags rather than any caller-supplied value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SwitchesKt;

public final class SwitchButtonFunction implements BinaryInvokable {
    public final FontSpec colors;
    public final String text;
    public final boolean checked;
    public final ActionChain modifier;
    public final boolean enabled;
    public final boolean interactionEnabled;
    public final UnaryCallback onCheckedChange;
    public final long color;

    /**
     * The constructor takes color before the change callback, unlike the field order; the final
     * int is not stored.
     */
    public SwitchButtonFunction(FontSpec fontSpec, String str, boolean z, ActionChain actionChain, boolean z2, boolean z3, long j, UnaryCallback unaryCallback, int i) {
        this.colors = fontSpec;
        this.text = str;
        this.checked = z;
        this.modifier = actionChain;
        this.enabled = z2;
        this.interactionEnabled = z3;
        this.color = j;
        this.onCheckedChange = unaryCallback;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value 385 is constant, so every invocation reports the same change state
        // whatever the construction arguments were.
        SwitchesKt.LabeledSwitch(this.colors, this.text, this.checked, this.modifier, this.enabled, this.interactionEnabled, this.color, this.onCheckedChange, composer, ChangedFlags.updateChangedFlags(385));
        return UnitValue.INSTANCE;
    }
}
