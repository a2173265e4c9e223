/*
 * A composable body that draws two settings sections, each a header followed by a column, and
 * passes the captured values into the column contents. The checked flag and its two colors feed
 * the second section, and every other captured value feeds the first. It draws only when the
 * composer agrees to render, otherwise it skips, and in both cases it returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsState;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.ArrayList;

public final class ShortcutSettingsContent implements BinaryInvokable {
    public final ShortcutPlatformSettingsState $platformState;
    public final boolean $checked;
    public final String $title;
    public final ClMotion $motion;
    public final UnaryCallback $onDismiss;
    public final UnaryCallback $onToggle;
    public final ArrayList $items;
    public final UnaryCallback $onClick;
    public final String $subtitle;
    public final String $label;
    public final boolean $enabled;
    public final StateCell $titleProvider;
    public final NullaryCallback $onLaunch;
    public final StateCell $icon;
    public final StateCell $checkedColor;
    public final StateCell $uncheckedColor;

    public ShortcutSettingsContent(final ShortcutPlatformSettingsState $platformState, final StateCell $titleProvider, final String $title, final ArrayList $items, final UnaryCallback $onClick, final String $subtitle, final boolean $enabled, final NullaryCallback $onLaunch, final StateCell $icon, final ClMotion $motion, final String $label, final UnaryCallback $onToggle, final UnaryCallback $onDismiss, final boolean $checked, final StateCell $checkedColor, final StateCell $uncheckedColor) {
        this.$platformState = $platformState;
        this.$titleProvider = $titleProvider;
        this.$title = $title;
        this.$items = $items;
        this.$onClick = $onClick;
        this.$subtitle = $subtitle;
        this.$enabled = $enabled;
        this.$onLaunch = $onLaunch;
        this.$icon = $icon;
        this.$motion = $motion;
        this.$label = $label;
        this.$onToggle = $onToggle;
        this.$onDismiss = $onDismiss;
        this.$checked = $checked;
        this.$checkedColor = $checkedColor;
        this.$uncheckedColor = $uncheckedColor;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is the composer, and the second carries integer flags.
        final ComposerHandle composer = (ComposerHandle)o;
        final int flags = (Integer)o2;
        // Bit 0 is passed through. The second check is true unless the low two bits equal 2; for
        // example, flags 2 gives false and flags 3 gives true.
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            SettingsListItemsKt.settingsHeader(0, 2, composer, null, StringResources.get(2131887970, composer));
            // The first column's content captures thirteen values, and both contents are wrapped
            // through ComposableLambdas.remember under a fixed key before being handed to
            // settingsColumn.
            SettingsListItemsKt.settingsColumn(null, ComposableLambdas.remember(-764289607, new ShortcutPlatformSettingsContent(this.$platformState, this.$titleProvider, this.$title, this.$items, this.$onClick, this.$subtitle, this.$enabled, this.$onLaunch, this.$icon, this.$motion, this.$label, this.$onToggle, this.$onDismiss), composer), composer, 48);
            SettingsListItemsKt.settingsHeader(0, 2, composer, null, StringResources.get(2131887971, composer));
            SettingsListItemsKt.settingsColumn(null, ComposableLambdas.remember(-1165985040, new ComposeLambda(this.$checked, this.$checkedColor, this.$uncheckedColor, 6), composer), composer, 48);
        }
        else {
            // When rendering is declined, the rest of this group is skipped rather than drawn.
            composer.skipRemaining();
        }
        return UnitValue.INSTANCE;
    }
}
