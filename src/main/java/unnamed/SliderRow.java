/*
 * Draws the body of one settings slider row: a slider at the fixed track width, tagged
 * settings-slider-track, followed by the current value text. invoke takes the Composer and change
 * flags, and skips to the group end when shouldExecute declines.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;

public final class SliderRow implements ComposableFunction2 {
    public final float value;
    public final Action1 onValueChange;
    public final String label;
    public final ClSliderSpec spec;
    public final boolean enabled;
    public final float labelWidth;
    public final String valueText;

    /**
     * Every displayed value comes from the caller and is final, so the row keeps no state of its
     * own. Showing a new value requires a new instance.
     */
    public SliderRow(float f, Action1 function1, String label, ClSliderSpec spec, boolean enabled, float labelWidth, String valueText) {
        this.value = f;
        this.onValueChange = function1;
        this.label = label;
        this.spec = spec;
        this.enabled = enabled;
        this.labelWidth = labelWidth;
        this.valueText = valueText;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;
        int change = ((Integer) p2).intValue();
        SettingsRowStyle tag = SettingsRowsKt.rowStyle;
        if (composerImpl.shouldExecute(1 & change, (change & 3) != 2)) {
            float pRowWidth = SettingsRowsKt.trackWidth;
            Modifier modifier = ModifierCompanion.instance;
            Modifier track = SizeModifier.width(modifier, pRowWidth);
            Modifier accessibilityModifier = ModifierTag.testTag(track, "settings-slider-track");
            // The slider receives the stored value, callback, label, spec and enabled flag. Moves
            // are reported through onValueChange and are not stored here.
            ClSliderKt.slider(this.value, this.onValueChange, accessibilityModifier, this.label, this.spec, this.enabled, null, null, 0.0f, null, composerImpl, 384, 960);
            CompositionLocal compositionLocal = LocalThemeTokens.local;
            TextStyle textStyle = ((ThemeTokens2) composerImpl.consume(compositionLocal)).typography.captionStyle;
            // The caption style and the muted text color are both read from the same theme tokens
            // local.
            long textColor = ((ThemeTokens2) composerImpl.consume(compositionLocal)).colors.mutedText;
            // The value text is laid out at labelWidth, so rows built with the same width keep
            // their text aligned regardless of its length.
            Modifier size = SizeModifier.width(modifier, this.labelWidth);
            LabelStyle labelStyle = new LabelStyle(6);
            TextComposables.text(this.valueText, size, textColor, null, 0L, null, null, null, 0L, labelStyle, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 130040);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
