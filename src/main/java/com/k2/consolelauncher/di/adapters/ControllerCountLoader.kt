/*
 * Delegates to the adapter's controllersProvider and returns its result unchanged.
 */
package com.k2.consolelauncher.di.adapters

internal class ControllerCountLoader(
    private val adapter: PauseDashboardGatewayAdapter,
) {

    suspend fun load() = adapter.controllersProvider()
}
