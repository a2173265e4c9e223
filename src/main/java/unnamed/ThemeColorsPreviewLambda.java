/*
 * Replays a theme preview for one color. Variant 0 draws ClockPreview and any other variant draws
 * ColorPaletteStrip, both with flags a55.D(1).
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.customize.ThemeColorsPreviewKt;

public final class ThemeColorsPreviewLambda implements p83 {

    public final int variant;
    public final long color;

    public ThemeColorsPreviewLambda(long color, int flags, int variant) {
        this.variant = variant;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        cx8 unit = cx8.a;
        long j = this.color;
        tc3 composer = (tc3) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer; invoke returns cx8.a for both variants.
        switch (i) {
            case 0:
                ThemeColorsPreviewKt.ClockPreview(j, composer, a55.D(1));
                return unit;
            default:
                ThemeColorsPreviewKt.ColorPaletteStrip(j, composer, a55.D(1));
                return unit;
        }
    }
}
