/*
 * Thin helpers over Android: one parses comma-separated language tags into a LocaleList, and the
 * other sets a TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils2 {
    public static LocaleList parseLocales(final String s) {
        return LocaleList.forLanguageTags(s);
    }

    public static void applyLocales(final TextView textView, final LocaleList textLocales) {
        textView.setTextLocales(textLocales);
    }
}
