/*
 * Holds every argument of a theme-apply confirmation dialog. When invoked with a composer, it
 * calls ThemeApplyConfirmDialog again with the same stored values and returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.customize.ThemeApplyConfirmSheetKt;

import java.util.List;
import java.util.Set;

public final class ThemeApplyConfirmSheetLambda implements BinaryInvokable {
    public final Set $selected;
    public final List $themes;
    public final String $title;
    public final int $$changed;
    public final int $$changed1;
    public final UnaryCallback $content;
    public final NullaryCallback $onConfirm;
    public final NullaryCallback $onDismiss;
    public final List $options;
    public final int $flags;

    /**
     * The constructor stores each argument unchanged; none is copied or checked.
     */
    public ThemeApplyConfirmSheetLambda(String title, int flags, NullaryCallback onConfirm, NullaryCallback onDismiss, List themes, List options, Set selected, UnaryCallback content, int changed, int changed1) {
        this.$title = title;
        this.$flags = flags;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$themes = themes;
        this.$options = options;
        this.$selected = selected;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed into the first changed mask before updateChangedFlags, so a stored 6
        // goes in as 7; the second mask passes through unchanged.
        ThemeApplyConfirmSheetKt.ThemeApplyConfirmDialog(this.$title, this.$flags, this.$onConfirm, this.$onDismiss, this.$themes, this.$options, this.$selected, this.$content, composer, PausableTimeSource.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return UnitValue.INSTANCE;
    }
}
