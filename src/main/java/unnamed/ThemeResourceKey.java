/*
 * Groups a color state list, a configuration and the theme's hash code. A null theme is stored as
 * hash 0, the same value as any theme whose hashCode is 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeResourceKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;
    public ThemeResourceKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        super();
        this.colors = colorStateList;
        this.configuration = configuration;
        int n = 0;
        if (theme != null) {
            n = theme.hashCode();
        }
        this.themeHash = n;
    }
}
