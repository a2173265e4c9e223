/*
 * Wraps one non-null string, and delegates equality, hashing and toString to it, so two instances
 * holding equal strings act as the same map key.
 */
package unnamed;

public final class NamedValue {

    public final String value;

    public NamedValue(String value) {

        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        String otherValue = ((NamedValue) obj).value;
        return Objects2.equal(this.value, otherValue);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
