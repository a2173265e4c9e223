/*
 * Runs a callback either inside a session transaction or directly on a value taken from the
 * session.
 */
package unnamed

internal class RunBlockLambda(
    private val kind: Int,
    private val bypass: Boolean,
    private val useDeferred: Boolean,
    private val owner: StreamOwner,
    private val block: UnaryCallback,
) {
    suspend operator fun invoke(scope: Session): Any? {
        val mode = if (useDeferred) CoroutineStart2.DEFERRED else CoroutineStart2.IMMEDIATE
        if (bypass) {
            // Only an immediate start outside an existing transaction syncs the owner's handle
            // first and schedules its refresh and sync tasks afterwards.
            if (!useDeferred && !scope.isInTransaction()) owner.syncHandle().sync()
            val transform = TransformLambda(null, block, kind)
            val result = scope.withTransaction(mode, transform)
            if (!useDeferred && !scope.isInTransaction()) {
                val f = owner.syncHandle()
                f.tracker.schedule(f.refreshTask, f.syncTask)
            }
            return result
        }
        // Without bypass, scope must be a ValueHolder4, or the cast throws.
        return block((scope as ValueHolder4).value())
    }
}
