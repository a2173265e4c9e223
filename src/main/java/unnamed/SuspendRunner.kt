/*
 * Contract for a suspending action run against a RunScope that returns any result.
 */
package unnamed

interface SuspendRunner {
    suspend fun run(scope: RunScope): Any?
}
