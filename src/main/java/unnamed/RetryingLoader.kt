/*
 * Runs each load under a suspending lock, inside VectorUtils.withScope with a LoadLambda.
 */
package unnamed

class RetryingLoader(
    val scope: ScopeProvider,
    val repository: Repository,
    job: LockSource,
    val fallback: FallbackSource
) : LoaderContract {
    val job: SuspendLock = job

    // Loads while holding the lock and releases it afterwards.
    override suspend fun load(): LoadResult {
        (job as SuspendLockImpl).lock()
        // The finally block unlocks even when the lambda throws, and both casts fail unless job is
        // a SuspendLockImpl.
        try {
            return VectorUtils.withScope(LoadLambda(this, 3)) as LoadResult
        } finally {
            (job as SuspendLockImpl).unlock()
        }
    }


}
