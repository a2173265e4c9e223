/*
 * Immutable wrapper around one arbitrary result object. Equality compares the wrapped results
 * through Objects2.areEqual, and the hash is the result's own hash.
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AsyncTypefaceResult)) {
            return false;
        }
        Object thisResult = this.result;
        Object otherResult = ((AsyncTypefaceResult) other).result;
        return Objects2.areEqual(thisResult, otherResult);
    }

    @Override
    public final int hashCode() {
        Object th = this.result;
        // A null result hashes to 0 rather than throwing.
        return th == null ? 0 : th.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
