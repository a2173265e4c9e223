/*
 * No-argument callback that applies a theme by passing the captured pack detail, theme name and
 * pack name to a three-argument callback.
 */
package unnamed;

import com.k2.consolelauncher.themes.data.MetaThemePackDetail;

public final class ThemeApplyAction implements Function0 {
    public final int index;
    public final ComposeLambda32 callback;
    public final MetaThemePackDetail detail;
    public final String themeName;
    public final String packName;

    public ThemeApplyAction(ComposeLambda32 callback, MetaThemePackDetail detail, String themeName, String packName, int i) {
        this.index = i;
        this.callback = callback;
        this.detail = detail;
        this.themeName = themeName;
        this.packName = packName;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        String packName = this.packName;
        String themeName = this.themeName;
        MetaThemePackDetail metaThemePackDetail = this.detail;
        ComposeLambda32 callback = this.callback;
        // Both branches make the same call, so the index does not affect the outcome, and the unit
        // value is returned either way.
        switch (i) {
            case 0:
                callback.invoke(metaThemePackDetail, themeName, packName);
                return unit;
            default:
                callback.invoke(metaThemePackDetail, themeName, packName);
                return unit;
        }
    }
}
