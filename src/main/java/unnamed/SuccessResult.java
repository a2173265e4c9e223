/*
 * Result type for success, carrying an output Data value and giving value-based equality, hashing
 * and a readable string form.
 */
package unnamed;

public final class SuccessResult extends Result {
    public final Data outputData;

    public SuccessResult(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        Class<?> cls = other.getClass();
        // Requires the exact same class, so subclasses never compare equal.
        if (SuccessResult.class != cls) return false;
        SuccessResult o = (SuccessResult) other;
        // outputData must be non-null, since equals and hashCode both call methods on it.
        return outputData.equals(o.outputData);
    }

    @Override
    public final int hashCode() {
        String name = SuccessResult.class.getName();
        int base = name.hashCode();
        // Example: the hash is 31 times the hash of the class name plus the hash of outputData,
        // with int overflow wrapping.
        int salt = 31 * base;
        int data = outputData.hashCode();
        return salt + data;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
