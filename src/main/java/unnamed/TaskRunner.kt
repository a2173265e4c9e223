/*
 * Runs a block in a child coroutine scope and keeps running set to true while it does, and also
 * provides a helper that runs an action list. runSuspending waits until the block and any children
 * it starts have finished, then clears the flag.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class TaskRunner(
    @JvmField val settings: SwipeState,
    @JvmField val listener: BinaryInvokable?,
    @JvmField var handler: DensityScope
) {
    @JvmField
    var running = false

    @JvmField
    val queue: OpusComments = OpusComments(7)

    suspend fun runSuspending(brazilianGreen: BinaryInvokable?) {
        running = true
        val block = TaskScopeLambda(this, brazilianGreen, null, 12)
        // Runs the block in a child scope and waits until it and its children complete.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            val coroutine = ScopedCoroutine(cont.context, cont, 1)
            // Starts the block at once in the caller's thread instead of dispatching it.
            CoroutineStarter.startUndispatched(coroutine, true, coroutine, block)
        }
        running = false
    }

    companion object {
        @JvmStatic
        fun runAll(responses: ActionList) {
            val items = responses.items
            val size = items.size
            // Runs the items in index order, and each one must be an ActionItem.
            for (i in 0 until size) {
                (items[i] as ActionItem).run()
            }
        }
    }
}
