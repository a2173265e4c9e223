/*
 * Value wrapper for an integer mode. Equality and hashing use the mode alone, and toString gives
 * Picker for 0, Input for 1 and Unknown for anything else.
 */
package unnamed;

public final class PickerMode {
    public final int mode;

    public PickerMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PickerMode) && this.mode == ((PickerMode) obj).mode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.mode);
    }

    @Override
    public final String toString() {
        if (this.mode == 0) {
            return "Picker";
        }
        return this.mode == 1 ? "Input" : "Unknown";
    }
}
