/*
 * A deferred call. Invoking it passes the stored action, context, timestamp and continuation to
 * owner.f in that order, then returns UnitValue.a. The fields are final, so every invocation
 * repeats the same call with the same arguments.
 */
package unnamed;

public final class CollectTask implements Function0 {
    public final v75 context;
    public final ComposeDialog owner;
    public final Function0 action;
    public final ad4 continuation;
    public final long timestamp;

    public CollectTask(
            ComposeDialog owner,
            Function0 action,
            v75 context,
            long timestamp,
            ad4 continuation) {
        this.owner = owner;
        this.action = action;
        this.context = context;
        this.timestamp = timestamp;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        long j = this.timestamp;
        ad4 layoutDirection = this.continuation;
        this.owner.f(this.action, this.context, j, layoutDirection);
        return UnitValue.a;
    }
}
