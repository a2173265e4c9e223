/*
 * Suspends on step.execute() and returns its result to the caller.
 */
package unnamed

internal suspend fun TransformContinuation3(step: TransformStep): Any
        = step.execute()
