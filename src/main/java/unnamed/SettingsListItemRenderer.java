/*
 * Holds every argument of one settings list-item call, so the item can be drawn again later with
 * the same inputs. invoke takes a Composer and an Integer, and forwards all the stored values,
 * with the composer placed after modifier, to SettingsListItemsKt.settingsMenu. The changed masks
 * are recomputed on each forward.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;

public final class SettingsListItemRenderer implements ComposableFunction2 {
    public final String title;
    public final Modifier icon;
    public final String subtitle;
    public final TextProvider trailing;
    public final boolean enabled;
    public final boolean selected;
    public final ComposableFunction2 onClick;
    public final ClickAction onLongClick;
    public final Boolean checked;
    public final Action1 content;
    public final boolean showDivider;
    public final boolean showIcon;
    public final boolean showSubtitle;
    public final ComposableFunction2 onSecondaryClick;
    public final ComposableFunction3 modifier;
    /**
     * changed and changed1 pass through ChangedFlags.updateChangedFlags on every invoke, while
     * defaults is forwarded unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SettingsListItemRenderer(String title, Modifier icon, String subtitle, TextProvider trailing, boolean enabled, boolean selected, ComposableFunction2 onClick, ClickAction onLongClick, Boolean checked, Action1 content, boolean showDivider, boolean showIcon, boolean showSubtitle, ComposableFunction2 onSecondaryClick, ComposableFunction3 modifier, int changed, int changed1, int defaults) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.checked = checked;
        this.content = content;
        this.showDivider = showDivider;
        this.showIcon = showIcon;
        this.showSubtitle = showSubtitle;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 before the update, which sets its lowest bit on every call;
        // changed1 goes through the same update without that bit.
        SettingsListItemsKt.settingsMenu(this.title, this.icon, this.subtitle, this.trailing, this.enabled, this.selected, this.onClick, this.onLongClick, this.checked, this.content, this.showDivider, this.showIcon, this.showSubtitle, this.onSecondaryClick, this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1), ChangedFlags.updateChangedFlags(this.changed1), this.defaults);
        // Always returns the shared unit value, because the rendering happens as a side effect of
        // settingsMenu.
        return UnitValue.value;
    }
}
