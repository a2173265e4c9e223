/*
 * Composable lambda that emits one of three rows; its kind is fixed by the constructor used.
 * invoke takes the composer and an Integer of changed flags. Kinds 0 and 1 skip to the group end
 * when the composer reports nothing to run. They remember their click callbacks, so a callback is
 * rebuilt only when the values it captures change.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSectionKt;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;

public final class ScreenLambda2 implements ComposableFunction2 {

    public final int kind;
    public final String label;
    public final String value;
    public final UnaryCallback onAction;

    /**
     * Kinds 0 and 1 take the same three values; only the parameter order tells these constructors
     * apart.
     */
    public ScreenLambda2(String label, UnaryCallback onAction, String value) {
        this.kind = 0;
        this.label = label;
        this.onAction = onAction;
        this.value = value;
    }

    public ScreenLambda2(String label, String value, UnaryCallback onAction) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.onAction = onAction;
    }

    /**
     * The int argument is not stored.
     */
    public ScreenLambda2(String title, int ignoredResId, String folderPath, UnaryCallback onRemove) {
        this.kind = 2;
        this.label = title;
        this.value = folderPath;
        this.onAction = onRemove;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        UiComposer $composer = (UiComposer) obj;
        switch (kind) {
            case 0: {
                int flags = (Integer) obj2;
                // Bit 1 of the flags and whether the low two bits differ from 2 are passed to
                // shouldRun, which decides between emitting the row and skipping the group.
                if ($composer.shouldRun((flags & 1) != 0 ? 1 : 0, (flags & 3) != 2)) {
                    String string = StringResources.format(2131887448, new Object[]{label}, $composer);
                    boolean changed = $composer.changed(onAction) | $composer.changed(value);
                    Object next = $composer.rememberedValue();
                    VariablesMap empty = DefaultHolder.DEFAULT;
                    // DefaultHolder.DEFAULT marks an empty slot, so the first composition always
                    // creates the callback, and later ones reuse it until onAction or value
                    // changes.
                    if (changed || next == empty) {
                        next = new BoundCallback(onAction, value, 1);
                        $composer.updateRememberedValue(next);
                    }
                    // The test tag ends with value, so rows with different values get distinct
                    // tags.
                    CreatePlatformsSectionKt.FocusableButton(string, (Action0) next, ModifierTag.tagged(ModifierCompanion.EMPTY, "onboarding-found-folder-remove:".concat(value)), $composer, 0);
                    return UnitValue.INSTANCE;
                }
                $composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 1: {
                int flags = (Integer) obj2;
                if ($composer.shouldRun((flags & 1) != 0 ? 1 : 0, (flags & 3) != 2)) {
                    // An empty label still opens and closes a group, under a different key, so
                    // both branches leave the group structure balanced. The row shows value, not
                    // label.
                    if (label.length() > 0) {
                        $composer.startGroup(-512881781);
                        FontSpec newFontSpec = BaseMessage.defaultFontSpec();
                        boolean changed = $composer.changed(onAction);
                        Object next = $composer.rememberedValue();
                        // Only a change of onAction rebuilds this callback; value is not part of
                        // the check.
                        if (changed || next == DefaultHolder.DEFAULT) {
                            next = new ActionSwitchCallback(onAction, 28);
                            $composer.updateRememberedValue(next);
                        }
                        SettingsSearchKt.SearchResultRow(newFontSpec, value, (Action0) next, null, 0.0f, $composer, 0, 24);
                    } else {
                        $composer.startGroup(1280609894);
                    }
                    $composer.endGroup(false);
                    return UnitValue.INSTANCE;
                }
                $composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            default:
                ((Integer) obj2).getClass();
                ShortcutGameInfoTabKt.ReleaseDateItem(label, value, onAction, $composer, ChangedFlags.of(1));
                return UnitValue.INSTANCE;
        }
    }
}
