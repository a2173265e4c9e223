/*
 * Compose content lambda that renders a settings page with one menu row per shortcut display name.
 * The variant field picks the role. Variant 0 puts a settings column on screen and hands it, as
 * content, a cached copy of this class with the same state and callback but variant 1. Any other
 * variant builds the rows. Each row gets a cached ShortcutRowAction built from the callback and
 * the shortcut's id string.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsState;

import java.util.ArrayList;
import java.util.Map;

public final class ShortcutPlatformSettingsContent2 implements ComposeLambda32 {
    public final int variant;
    public final ShortcutPlatformSettingsState settingsState;
    public final UnaryCallback callback;

    public ShortcutPlatformSettingsContent2(ShortcutPlatformSettingsState shortcutPlatformSettingsState, UnaryCallback unaryCallback, int variant) {
        this.variant = variant;
        this.settingsState = shortcutPlatformSettingsState;
        this.callback = unaryCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int $changed;
        final int variant = this.variant;
        final UnitValue unitValue = UnitValue.INSTANCE;
        final UnaryCallback unaryCallback = callback;
        final ShortcutPlatformSettingsState shortcutPlatformSettingsState = settingsState;
        switch (variant) {
            case 0: {
                ColumnScope settingsColumn = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                $changed = (Integer) p3;
                // getClass() on the receiver throws NullPointerException if the scope is null.
                settingsColumn.getClass();
                // The nested instance differs only in variant 1, which sends it to the default
                // branch where the rows are built.
                SettingsListItemsKt.settingsColumn(null, CoreUtils.rememberCachedState(206686628, new ShortcutPlatformSettingsContent2(shortcutPlatformSettingsState, unaryCallback, 1), $composer), $composer, 48);
                return unitValue;
            }

            default:
                LayoutScope ShortcutPlatformSettingsPage = (LayoutScope) p1;
                Composer $composer = (Composer) p2;
                $changed = (int) p3;
                ShortcutPlatformSettingsPage.getClass();
                // When shouldExecute returns false, nothing is emitted and skipToGroupEnd skips
                // the group. Its first argument is false only when bits 0x11 of $changed equal
                // exactly 16, for example $changed 16.
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    Iterable<Map.Entry<ShortcutId, String>> iterable = shortcutPlatformSettingsState.metadata.displayNames.entrySet();
                    final ArrayList<ClassBinding<ShortcutId, String>> arrayList = new ArrayList<>(CollectionSizer.sizeHint(iterable, 10));
                    // Each map entry is copied into a ClassBinding pair, so rows follow the map's
                    // iteration order, and an empty map yields no rows.
                    for (final Map.Entry<ShortcutId, String> entry : iterable) {
                        final ShortcutId shortcutId = entry.getKey();
                        final String displayName = entry.getValue();
                        arrayList.add(new ClassBinding<>(shortcutId, displayName));
                    }
                    final ArrayList<ClassBinding<ShortcutId, String>> binding = arrayList;
                    for (ClassBinding<ShortcutId, String> classBinding : binding) {
                        // The row action receives the ShortcutId's inner value string, not the
                        // ShortcutId object.
                        final String id = classBinding.key.value;
                        // The display name is the row's first argument, and each row's action is
                        // cached under the same fixed key through CoreUtils.rememberCachedState.
                        SettingsListItemsKt.settingsMenu(classBinding.value, null, null, SettingsDefaults.defaultSpec(), false, false, null, null, null, null, false, false, false, CoreUtils.rememberCachedState(-372195711, new ShortcutRowAction(unaryCallback, id, 2), $composer), null, $composer, 0, 24582, 48118);
                    }
                    return unitValue;
                }
                $composer.skipToGroupEnd();
                return unitValue;
        }
    }
}
