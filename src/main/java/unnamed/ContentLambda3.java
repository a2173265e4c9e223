/*
 * Packs two captured values and a flags int into one two-argument callback, where kind selects
 * which composable function is called: 0 calls WindowInsetsSpacer and any other value calls
 * LoungeSubtitle. The first argument is the Composer. The second is an Integer that is only
 * null-checked or unboxed and is otherwise ignored.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;

public final class ContentLambda3 implements BinaryInvokable {
    public final Object first;
    public final Object second;
    public final int flags;
    public final int kind;

    public ContentLambda3(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 falls to default, so first and second must then be a String and a
        // LoungeMetrics, or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                LayoutModifierRef modifierRef = (LayoutModifierRef) first;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) second;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // flags | 1 sets the lowest bit before the value goes through updateChangedFlags;
                // for example, stored flags of 4 are passed in as 5.
                WindowInsetsModifiersKt.WindowInsetsSpacer(modifierRef, composableLambda2, composer, ChangedFlags.updateChangedFlags(flags | 1));
                return unitValue;
            default:
                String titularText = (String) first;
                LoungeMetrics loungeMetrics = (LoungeMetrics) second;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                LoungeContentKt.LoungeSubtitle(titularText, loungeMetrics, composer2, ChangedFlags.updateChangedFlags(flags | 1));
                return unitValue;
        }
    }
}
