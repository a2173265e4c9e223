/*
 * Suspends on invoker.invokeChain() and returns whatever that call yields.
 */
package unnamed

internal suspend fun ListContinuation(invoker: ChainedInvoker) = invoker.invokeChain()
