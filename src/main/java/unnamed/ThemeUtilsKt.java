/*
 * Exposes theme values through a composition local and turns them into a remembered ContentInfo
 * built from their four parts.
 */
package unnamed;

public abstract class ThemeUtilsKt {

    public static final ProvidableCompositionLocal2 LocalThemeValues = new ProvidableCompositionLocal2(new DefaultValueFactory(12));

    public static final ContentInfo rememberThemeState(ComposeContext composer) {
        composer.startGroup(282942128);
        KeyLookup themeValues = (KeyLookup) composer.readLocal(LocalThemeValues);
        // With no value provided, the group is still ended before returning null, keeping start
        // and end calls paired.
        if (themeValues == null) {
            composer.endGroup(false);
            return null;
        }
        boolean changed = composer.changed(themeValues);
        Object cached = composer.rememberedValue();
        // A new ContentInfo is built only when the local changed or nothing was remembered yet;
        // otherwise the cached one is reused.
        if (changed || cached == DefaultHolder.DEFAULT) {
            cached = new ContentInfo(themeValues.first, themeValues.second, themeValues.third, themeValues.fourth);
            composer.updateRememberedValue(cached);
        }

        composer.endGroup(false);
        return (ContentInfo) cached;
    }
}
