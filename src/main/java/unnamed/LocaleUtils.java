/*
 * Static helpers that move locale lists between Android Configuration objects and the app-level
 * AppLocaleList, converting through language-tag strings in each direction.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    /**
     * Copies source2's locale list and primary locale into dest only when the list differs from
     * source's; equal lists leave dest untouched.
     */
    public static void copyLocalesIfChanged(Configuration source, Configuration source2, Configuration dest) {
        LocaleList localeList = source.getLocales();
        LocaleList localeList2 = source2.getLocales();
        if (!localeList.equals(localeList2)) {
            dest.setLocales(localeList2);
            // Also copies the single locale field, so readers of Configuration.locale see the same
            // primary locale as the list.
            dest.locale = source2.locale;
        }
    }

    public static AppLocaleList getAppLocales(Configuration configuration) {
        // Round-trips the list through a comma-separated tag string instead of copying Locale
        // objects.
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocaleList list) {
        LocaleList.setDefault(LocaleList.forLanguageTags(list.impl.localeList.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration configuration, AppLocaleList list) {
        configuration.setLocales(LocaleList.forLanguageTags(list.impl.localeList.toLanguageTags()));
    }
}
