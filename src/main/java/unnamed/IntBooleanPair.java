/*
 * An immutable int and boolean pair with value equality; EMPTY holds zero and false.
 */
package unnamed;

public final class IntBooleanPair {
    public static final IntBooleanPair EMPTY;
    public final int value;
    public final boolean enabled;

    public IntBooleanPair(final int value, final boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o != null && IntBooleanPair.class == o.getClass() && this.value == ((IntBooleanPair)o).value && this.enabled == ((IntBooleanPair)o).enabled);
    }

    @Override
    public final int hashCode() {
        // The flag fills the lowest bit, so value 3 hashes to 7 when enabled is true and to 6 when
        // it is false.
        return (this.value << 1) + (this.enabled ? 1 : 0);
    }

    static {
        EMPTY = new IntBooleanPair(0, false);
    }
}
