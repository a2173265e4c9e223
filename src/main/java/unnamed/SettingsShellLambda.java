/*
 * Stores the arguments of a settings shell call. When invoked with a composer, it forwards them
 * all to SettingsShellKt.collapsedRailWidth, along with that composer and ChangedFlags.update(1).
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.SettingsRailAction;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;

import java.util.ArrayList;
import java.util.List;

public final class SettingsShellLambda implements BinaryInvokable {
    public final ArrayList $_items;
    public final float $action;
    public final boolean $checked;
    public final float $collapsedWidth;
    public final ComposeSlot $content;
    public final List $count;
    public final boolean $detail;
    public final UnaryCallback $enabled;
    public final boolean $focused;
    public final int $height;
    public final boolean $index;
    public final Function0 $leadingIcon;
    public final ActionChain $modifier;
    public final SettingsRailAction $onClick;
    public final BinaryInvokable $options;
    public final Function0 $selected;
    public final int $spacing;
    public final String $subtitle;
    public final String $title;
    public final ComposeSlot $trailing;
    public final Function0 $visible;

    /**
     * Field names follow the call's positional order rather than the value types; for example,
     * $count holds a List and $index a boolean, so map them by position when changing the
     * signature.
     */
    public SettingsShellLambda(ArrayList arrayList, String str, List list, boolean z, boolean z2, float f, String str2, UnaryCallback unaryCallback, Function0 function0, ActionChain actionChain, SettingsRailAction settingsRailAction, float f2, boolean z3, int i, int i2, boolean z4, Function0 function02, Function0 function03, ComposeSlot composeSlot, BinaryInvokable invokableVar, ComposeSlot composeSlot2, int i3) {
        this.$_items = arrayList;
        this.$title = str;
        this.$count = list;
        this.$detail = z;
        this.$focused = z2;
        this.$collapsedWidth = f;
        this.$subtitle = str2;
        this.$enabled = unaryCallback;
        this.$selected = function0;
        this.$modifier = actionChain;
        this.$onClick = settingsRailAction;
        this.$action = f2;
        this.$checked = z3;
        this.$height = i;
        this.$spacing = i2;
        this.$index = z4;
        this.$visible = function02;
        this.$leadingIcon = function03;
        this.$trailing = composeSlot;
        this.$options = invokableVar;
        this.$content = composeSlot2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are unboxed but not passed on; the forwarded flags always come from
        // ChangedFlags.update(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match collapsedRailWidth's parameters; it follows the
        // constructor's parameter order, which differs from the order the fields are declared in.
        SettingsShellKt.collapsedRailWidth(this.$_items, this.$title, this.$count, this.$detail, this.$focused, this.$collapsedWidth, this.$subtitle, this.$enabled, this.$selected, this.$modifier, this.$onClick, this.$action, this.$checked, this.$height, this.$spacing, this.$index, this.$visible, this.$leadingIcon, this.$trailing, this.$options, this.$content, composer, ChangedFlags.update(1));
        return UnitValue.INSTANCE;
    }
}
