/*
 * Captures every argument of a quickLevelSlider call so the slider can be drawn later with the
 * same values and a composer supplied at call time. invoke casts its first argument to Composer,
 * requires the second to be a non-null Integer whose value is otherwise ignored, and always
 * returns the Unit instance.
 */
package unnamed;

import com.k2.consolelauncher.core.model.QuickLevel;
import com.k2.consolelauncher.core.presentation.pause.PauseQuickSettingsKt;

public final class PauseQuickSettingsContent2 implements BinaryInvokable {
    public final String title;
    public final FontSpec icon;
    public final String contentDescription;
    public final QuickLevel level;
    public final UnaryCallback actions;
    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final boolean highlighted;
    public final ActionChain modifier;
    /**
     * Both flag values are stored as given and read only in invoke, which passes changedFlags
     * through an adjustment and defaultFlags unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PauseQuickSettingsContent2(String title, FontSpec icon, String contentDescription,
                              QuickLevel level, UnaryCallback actions, boolean enabled, boolean checked,
                              boolean visible, boolean highlighted, ActionChain modifier,
                              int changedFlags, int defaultFlags) {
        this.title = title;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.level = level;
        this.actions = actions;
        this.enabled = enabled;
        this.checked = checked;
        this.visible = visible;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();

        // Bit 0 is set on the stored flags before updateChangedFlags runs, so the call uses the
        // captured flags rather than the incoming argument; for example, a stored 4 becomes 5
        // before the update.
        int i = ChangedFlags.updateChangedFlags(changedFlags | 1);
        PauseQuickSettingsKt.quickLevelSlider(
                title, icon, contentDescription, level, actions,
                enabled, checked, visible, highlighted, modifier, (Composer) composer,  i, defaultFlags);

        return UnitValue.INSTANCE;
    }
}
