/*
 * Suspends on owner.loadState with null and 0, returning its result.
 */
package unnamed

internal suspend fun StateContinuation2(owner: StateOwner): Any
        = owner.loadState(null, 0)
