/*
 * Wraps one string as a value: equality, hash and string form all come straight from that string.
 * The value must be non-null for equals and hashCode to work.
 */
package unnamed;

public final class StringValue implements StringValueHolder {
    public final String value;

    public StringValue(String str) {
        value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StringValue)) {
                return false;
            }
            // Separate wrappers holding equal text are equal, so two wrappers of "a" compare true.
            if (!value.equals(((StringValue) obj).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
