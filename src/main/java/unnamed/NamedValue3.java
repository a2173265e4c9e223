package unnamed;

import java.util.Objects;

/**
 * A name and value pair whose name passes through BundleKeys.normalize on construction, so
 * equality and hashing compare normalized names.
 */
public final class NamedValue3 {
    public final String name;
    public final String value;

    static {
        BundleKeys.fieldKey(0);
        BundleKeys.fieldKey(1);
    }

    public NamedValue3(String name, String value) {
        this.name = BundleKeys.normalize(name);
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // Requires an exact class match, not instanceof.
        if (NamedValue3.class != cls) {
            return false;
        }
        NamedValue3 other = (NamedValue3) obj;
        // Objects.equals lets either field be null here.
        return Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Unlike equals, this needs a non-null value; a null name adds 0.
        int i = this.value.hashCode() * 31;
        String str = this.name;
        return i + (str != null ? str.hashCode() : 0);
    }
}
