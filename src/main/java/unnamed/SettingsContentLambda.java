/*
 * Composable lambda that stores the arguments for one of two calls and replays them when invoked.
 * Variant 0, built from a SettingDef, calls ColorSettingRow; variant 1, built from a list, calls
 * HintBar. The shared Object and Function fields hold different types per variant, and invoke
 * recovers them by casts. The stored changed flags get their lowest bit set before
 * ChangedFlags.update, while defaults passes through unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettingsKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeToken;

import java.util.List;

public final class SettingsContentLambda implements ComposableFunction2 {
    /**
     * Fixed by the constructor used: 1 for the list constructor and 0 for the SettingDef one.
     */
    public final int variant;
    public final Object source;
    public final Object config;
    public final int index;
    /**
     * Holds a Modifier in variant 1 but the first Action1 in variant 0; handler holds a
     * ClickAction or the second Action1 in the same way.
     */
    public final Object modifier;
    public final boolean enabled;
    public final Function handler;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order matches HintBar's argument order, so invoke passes the fields straight
     * through.
     */
    public SettingsContentLambda(List list, boolean enabled, M3HomeMetrics m3HomeMetrics, Modifier modifier, int index, ClickAction clickAction, int changed, int defaults) {
        this.variant = 1;
        this.source = list;
        this.enabled = enabled;
        this.config = m3HomeMetrics;
        this.modifier = modifier;
        this.index = index;
        this.handler = clickAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        int changed = this.changed;
        Function handler = this.handler;
        Object modifierArg = this.modifier;
        Object configArg = this.config;
        Object sourceArg = this.source;
        switch (variant) {
            case 0:
                SettingDef settingDef = (SettingDef) sourceArg;
                CustomThemeToken customThemeToken = (CustomThemeToken) configArg;
                Action1 firstAction = (Action1) modifierArg;
                Action1 secondAction = (Action1) handler;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Setting bit 0 turns a stored 6 into 7 before update.
                int updatedFlags = ChangedFlags.update(changed | 1);
                CustomThemeSettingsKt.ColorSettingRow(settingDef, customThemeToken, this.index, firstAction, this.enabled, secondAction, composer, updatedFlags, this.defaults);
                return unitValue;
            default:
                List list = (List) sourceArg;
                M3HomeMetrics m3HomeMetrics = (M3HomeMetrics) configArg;
                Modifier modifier = (Modifier) modifierArg;
                ClickAction clickAction = (ClickAction) handler;
                Composer hintComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Same bit-0 step as variant 0: a stored 4 becomes 5.
                int hintFlags = ChangedFlags.update(changed | 1);
                M3HintBarKt.HintBar(list, this.enabled, m3HomeMetrics, modifier, this.index, clickAction, hintComposer, hintFlags, this.defaults);
                return unitValue;
        }
    }

    /**
     * Sets variant 0. The stored order mirrors ColorSettingRow's arguments, with firstAction kept
     * in the modifier field.
     */
    public SettingsContentLambda(SettingDef settingDef, CustomThemeToken customThemeToken, int index, Action1 firstAction, boolean enabled, Action1 secondAction, int changed, int defaults) {
        this.variant = 0;
        this.source = settingDef;
        this.config = customThemeToken;
        this.index = index;
        this.modifier = firstAction;
        this.enabled = enabled;
        this.handler = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
