/*
 * Captures the arguments of a SettingsPage call and replays them when invoked with a composer and
 * an Integer, returning cx8.a.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsPageKt;

public final class SettingsPageLambda2 implements p83 {

    public final int index;
    public final f85 modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final o81 content;
    /**
     * Flags from the captured call; bit 1 is forced on at each replay.
     */
    public final int changed;
    public final int defaults;

    public SettingsPageLambda2(int index, f85 modifier, float horizontalPadding, float verticalPadding, o81 content, int changed, int defaults) {
        this.index = index;
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tc3 composer = (tc3) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer. SettingsPage gets a55.D(changed | 1) as
        // flags plus the stored defaults.
        SettingsPageKt.SettingsPage(this.index, this.modifier, this.horizontalPadding, this.verticalPadding, this.content, composer, a55.D(this.changed | 1), this.defaults);
        return cx8.a;
    }
}
