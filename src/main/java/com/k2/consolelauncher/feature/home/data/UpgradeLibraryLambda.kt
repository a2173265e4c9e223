/*
 * Runs the adapter's retro id conversion and reports each step through onProgress via a step
 * lambda; the scope argument is ignored.
 */
package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.CoroutineScope

internal class UpgradeLibraryLambda(
    private val adapter: StartupGatewayAdapter,
    private val onProgress: suspend (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        adapter.retroIdConversion.convert(UpgradeLibraryStepLambda(onProgress, adapter))
    }
}
