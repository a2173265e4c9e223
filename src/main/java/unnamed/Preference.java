package unnamed;

/**
 * Key and Long value pair with value-based equals, hashCode and toString.
 */
public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String str, Long l) {
        this.key = str;
        this.value = l;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Preference) {
            Preference preference = (Preference) obj;
            // Both fields must be non-null, because equals and hashCode call methods on them
            // directly.
            return this.key.equals(preference.key) && this.value.equals(preference.value);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, Preference(key=k, value=5).
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
