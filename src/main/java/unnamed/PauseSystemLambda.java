/*
 * Deferred call to PauseSettingsItem that holds the title, subtitle, icon, action, modifier,
 * route, enabled value, link and selected state it forwards. invoke casts its first argument to
 * the composer, derives changed flags from the stored flags, and makes the call. The two switch
 * arms are identical, so variant has no effect on the result.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.pause.SystemLink;

public final class PauseSystemLambda implements BinaryInvokable {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final TextProvider icon;
    public final ClickAction action;
    public final UiModifier modifier;
    public final String route;
    /**
     * enabled is a boxed Boolean passed through as is, so a null reaches PauseSettingsItem
     * unchanged.
     */
    public final Boolean enabled;
    public final SystemLink link;
    public final boolean selected;
    public final int flags;
    public final int count;

    public PauseSystemLambda(String title, String subtitle, TextProvider icon, ClickAction action,
            UiModifier modifier, String route, Boolean enabled, SystemLink link, boolean selected,
            int flags, int count, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.modifier = modifier;
        this.route = route;
        this.enabled = enabled;
        this.link = link;
        this.selected = selected;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // A null changed argument throws NullPointerException at the getClass check below;
                // its value is otherwise ignored.
                UiComposer composer1 = (UiComposer) composer;
                ((Integer) changed).getClass();
                // Bit 0 of the stored flags is set on every invoke before updateChangedFlags; for
                // example, stored flags 6 become 7 first.
                int changed1 = ChangedFlags.updateChangedFlags(this.flags | 1);
                PauseSystemPageKt.PauseSettingsItem(this.title, this.subtitle, this.icon, this.action, this.modifier,
                        this.route, this.enabled, this.link, this.selected, composer1, changed1, count);
                return UnitValue.VALUE;
            default:
                UiComposer composer2 = (UiComposer) composer;
                ((Integer) changed).getClass();
                int changed2 = ChangedFlags.updateChangedFlags(this.flags | 1);
                PauseSystemPageKt.PauseSettingsItem(this.title, this.subtitle, this.icon, this.action, this.modifier,
                        this.route, this.enabled, this.link, this.selected, composer2, changed2, count);
                return UnitValue.VALUE;
        }
    }
}
