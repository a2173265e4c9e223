/*
 * Captures the arguments of one of two composable calls and replays them when invoked: mode 0
 * draws the home scaffold with metrics, size, modifier, two composable lambdas and three slots,
 * and mode 1 draws a settings slider with strings, size, a callback, modifier, spec and state.
 * Each constructor fixes the mode, so the generic fields first to fifth hold different types per
 * mode and invoke casts them back to match.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.components.ClSliderState;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeScaffoldKt;

public final class MetricsSliderLambda implements ComposableFunction2 {
    public final int mode;
    public final Object metrics;
    public final float size;
    public final Modifier modifier;
    public final CallableBase first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The trailing int is not stored; mode is fixed to 0.
     */
    public MetricsSliderLambda(M3HomeMetrics m3HomeMetrics, float f, Modifier modifier, ComposableFunction2 composableFunction2, ComposableFunction2 composableFunction22, ComposeSlot composeSlot, ComposeSlot composeSlot2, ComposeSlot composeSlot3, int i) {
        this.mode = 0;
        this.metrics = m3HomeMetrics;
        this.size = f;
        this.modifier = modifier;
        this.first = composableFunction2;
        this.second = composableFunction22;
        this.third = composeSlot;
        this.fourth = composeSlot2;
        this.fifth = composeSlot3;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.mode;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object metrics = this.metrics;
        switch (i) {
            case 0:
                M3HomeMetrics m3HomeMetrics = (M3HomeMetrics) metrics;
                ComposableFunction2 composableFunction2 = (ComposableFunction2) first;
                ComposeSlot composeSlot = (ComposeSlot) third;
                ((Number) changed).getClass();
                // Flags are recomputed from a fixed value instead of taken from changed, which is
                // only null-checked.
                M3HomeScaffoldKt.M3HomeScaffold(m3HomeMetrics, this.size, this.modifier, composableFunction2, (ComposableFunction2) second, composeSlot, (ComposeSlot) fourth, (ComposeSlot) fifth, (Composer) obj, ChangedFlags.update(14355457));
                return unitValue;
            default:
                // In mode 1 metrics holds a string, first holds the callback, third the slider
                // spec and fifth the slider state.
                String str = (String) metrics;
                Action1 action1 = (Action1) first;
                ClSliderSpec clSliderSpec = (ClSliderSpec) third;
                ClSliderState clSliderState = (ClSliderState) fifth;
                ((Number) changed).getClass();
                SettingsListItemsKt.settingsSlider(str, this.size, action1, this.modifier, (String) second, clSliderSpec, (String) fourth, clSliderState, (Composer) obj, ChangedFlags.update(1));
                return unitValue;
        }
    }

    /**
     * Assigns the shared fields in slider argument order and fixes mode to 1; the trailing int is
     * ignored.
     */
    public MetricsSliderLambda(String str, float f, Action1 action1, Modifier modifier, String str2, ClSliderSpec clSliderSpec, String str3, ClSliderState clSliderState, int i) {
        this.mode = 1;
        this.metrics = str;
        this.size = f;
        this.first = action1;
        this.modifier = modifier;
        this.second = str2;
        this.third = clSliderSpec;
        this.fourth = str3;
        this.fifth = clSliderState;
    }
}
