/*
 * Adapts DockThemePaneKt.DockIconGrid to a two-argument callable that takes a UiComposer and an
 * Integer of flags. Both constructors store the same packs, themes and dark flag but set variant
 * to 0 or 1. invoke(Object, Object) sends variant 0 down a path that can skip, and every other
 * variant down a path that always calls the grid.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;

import java.util.List;
import java.util.Map;

/** Composes the dock icon grid for the given packs and themes. */
public final class DockThemePaneContent implements BinaryInvokable {
    public DockThemePaneContent(List list, Map map, boolean z, int i) {
        this.variant = 1;
        this.$packs = list;
        this.$themes = map;
        this.$isDark = z;
    }

    public DockThemePaneContent(Map map, boolean z, List list) {
        this.variant = 0;
        this.$packs = list;
        this.$themes = map;
        this.$isDark = z;
    }
    private final Object invoke(UiComposer ce, int i2) {
        List list = DockThemePaneKt.packOptions;
        // With flags 2, (2 & 3) equals 2, so the second argument is false. The composer's answer
        // then decides whether DockIconGrid is called or the group is skipped to its end.
        if (ce.shouldCompose(i2 & 1, (i2 & 3) != 2)) {
            DockThemePaneKt.DockIconGrid(this.$packs, this.$themes, this.$isDark, ce, 0);
        } else {
            ce.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
    private final Object invokeWithFlags(UiComposer p, int i2) {
        // The incoming flags are ignored here, and the grid always receives
        // FlagUtils.changedFlags(1).
        DockThemePaneKt.DockIconGrid(this.$packs, this.$themes, this.$isDark, p, FlagUtils.changedFlags(1));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object defaultFlags) {
        // The cast to Integer and intValue() run on both branches, so a null second argument
        // throws in either variant.
        switch (this.variant) {
            case 0:
                return this.invoke((UiComposer) obj, ((Integer) defaultFlags).intValue());

            default:
                return this.invokeWithFlags((UiComposer) obj, ((Integer) defaultFlags).intValue());
        }
    }

    public final List $packs;
    public final Map $themes;
    public final boolean $isDark;
    public final int variant;
}
