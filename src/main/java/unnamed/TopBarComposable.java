/*
 * Composable lambda that draws the M3 top-bar avatar for a given layout when composition is needed
 * and skips the group otherwise.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.ui.theme.ClLayout;

public final class TopBarComposable implements BinaryInvokable {
    public final int variant;
    public final ClLayout layout;

    public TopBarComposable(ClLayout clLayout, int variant) {
        this.variant = variant;
        this.layout = clLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same work, so variant does not change the result: each checks
        // shouldCompose with bit 0 of flags and whether the low two bits differ from 2, then
        // either calls M3TopBarAvatar with the layout or skips to the group end.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                float spacing = CanvasChromeKt.chromeSpacing;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    M3TopBarKt.M3TopBarAvatar(this.layout, null, 0, null, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags = (Integer) obj2;
                float spacing = CanvasChromeKt.chromeSpacing;
                if (composer2.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    M3TopBarKt.M3TopBarAvatar(this.layout, null, 0, null, composer2, 0, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
