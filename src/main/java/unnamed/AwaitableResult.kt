/*
 * An interface for a background job whose completed result can be read directly or awaited.
 */
package unnamed

interface AwaitableResult : BackgroundJob {
    fun getCompleted(): Any?

    suspend fun awaitResult(): Any?
}
