/*
 * Fetches a random game's shortcut id on the adapter's io context, passing through null unchanged.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ShortcutId

import kotlinx.coroutines.withContext

internal class RandomGameLookup(
    private val adapter: PauseDashboardGatewayAdapter,
) {
    suspend fun randomGame(): ShortcutId? {
        val raw =
            withContext(adapter.io) {
                adapter.randomGameId()
            }
        return raw
    }
}
