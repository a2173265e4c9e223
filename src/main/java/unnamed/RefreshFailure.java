/*
 * Wraps a FailureCause as a RefreshResult.
 */
package unnamed;

public final class RefreshFailure implements RefreshResult {
    public final FailureCause cause;

    public RefreshFailure(final FailureCause cause) {
        this.cause = cause;
    }

    /**
     * Equality and the hash depend only on the cause, so two failures with equal causes are
     * interchangeable.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshFailure)) return false;

        final RefreshFailure that = (RefreshFailure) o;
        if (!ObjectUtils.areEqual(this.cause, that.cause)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshFailure(cause=" + this.cause + ")";
    }
}
