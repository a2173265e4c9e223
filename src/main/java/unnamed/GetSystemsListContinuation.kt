/*
 * Suspends on client.getSystemsList() and returns its result unchanged.
 */
package unnamed

internal suspend fun GetSystemsListContinuation(client: ScreenScraperClient) = client.getSystemsList()
