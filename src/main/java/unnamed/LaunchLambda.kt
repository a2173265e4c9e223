/*
 * Runs a scroll step through the owner's driver while the node is marked running, and always
 * resets the running and pending flags and closes the gate, passing along any cancellation cause.
 */
package unnamed

import java.util.concurrent.CancellationException

class LaunchLambda(
    val owner: ScrollOwner,
    val config: TargetAnimatable,
    val handler: ScrollPhysics,
    val duration: Long

) : SuspendFunction1Impl<TaskScope, Unit>() {
    override suspend fun invokeSuspend(scope: TaskScope) {
        val node = owner
        val gate = node.gate
        var cause: CancellationException? = null
        val job = CoroutineUtils.jobOf(scope.coroutineContext)
        try {
            node.isRunning = true
            node.driver.mutate(MutationPriority.Default, ScrollStepLambda(
                config, node, handler, duration, job, null
            ))
            gate.open()
        } catch (e: CancellationException) {
            // Only a cancellation is recorded as the cause, so other exceptions leave it null when
            // the gate closes.
            cause = e
            throw e
        } finally {
            node.isRunning = false
            gate.close(cause)
            node.isPending = false
        }
    }
}
