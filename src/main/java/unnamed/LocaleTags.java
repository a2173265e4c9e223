/*
 * Turns a comma-separated string of BCP 47 language tags into an Android LocaleList.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleTags {
    public static LocaleList toLocaleList(String str) {
        LocaleList forLanguageTags = LocaleList.forLanguageTags(str);
        return forLanguageTags;
    }
}
