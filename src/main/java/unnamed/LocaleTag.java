/*
 * Wraps a Locale so that equality, hashing and text all use its BCP 47 language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleTag {
    public final Locale locale;

    public LocaleTag(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocaleTag)) {
            return false;
        }
        // Two different Locale objects that produce the same language tag compare equal, and
        // hashCode hashes that same tag, so equal tags also give equal hashes.
        return obj == this || this.locale.toLanguageTag().equals(((LocaleTag) obj).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
