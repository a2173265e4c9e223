/*
 * Suspend lambda over a TaskScope that calls owner.perform() for every mode value.
 */
package unnamed

class DelayedSuspendLambda(val owner: DeferredAction, val mode: Int) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        when (mode) {
            0 -> owner.perform()
            else -> owner.perform()
        }
    }
}
