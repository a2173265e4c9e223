/*
 * Connection plan that has already failed: it never proceeds and answers every connect attempt
 * with one stored failure result. Take, cancel and retry throw IllegalStateException.
 */
package unnamed;

public final class FailedResult implements ConnectionPlan {
    public final PlanResult errorInfo;

    public FailedResult(Throwable th) {
        // Built once, so connectFirst and connectNext both return this same result object wrapping
        // the throwable.
        this.errorInfo = new PlanResult(this, th, 2);
    }

    @Override
    public final boolean canProceed() {
        return false;
    }

    @Override
    public final PooledConnection takeConnection() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final PlanResult connectFirst() {
        return this.errorInfo;
    }

    @Override
    public final PlanResult connectNext() {
        return this.errorInfo;
    }

    @Override
    public final ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }
}
