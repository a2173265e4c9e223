/*
 * Wraps one isOnline check on the adapter for a fixed identifier; the result is not returned.
 */
package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.CoroutineScope

internal class ControllerIdentifier(
    private val adapter: PauseDashboardGatewayAdapter,
    private val identifier: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.isOnline(identifier)
    }
}
