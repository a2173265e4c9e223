/*
 * Delegates to the adapter's loadFriends and returns its result unchanged.
 */
package com.k2.consolelauncher.di.adapters

internal class FriendsLoader(
    private val adapter: PauseDashboardGatewayAdapter,
) {

    suspend fun load() = adapter.loadFriends()
}
