/*
 * Wraps one RequestJob as a RequestDelegate and hands equality, hashing and toString to that job,
 * so delegates for equal jobs compare equal.
 */
package unnamed;

public final class BaseRequestDelegate implements RequestDelegate {
    /**
     * Must not be null, since equals and hashCode call methods on it.
     */
    public final RequestJob job;

    public BaseRequestDelegate(RequestJob job) {
        this.job = job;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BaseRequestDelegate) {
            return this.job.equals(((BaseRequestDelegate) other).job);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ')';
    }
}
