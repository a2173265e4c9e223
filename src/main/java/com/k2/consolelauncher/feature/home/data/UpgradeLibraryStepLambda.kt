/*
 * Serves as the conversion's step callback, as a suspend (Int, Int) function.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.R

// Turns each conversion step into a progress message.
internal class UpgradeLibraryStepLambda(
    private val onProgress: suspend (String) -> Unit,
    private val adapter: StartupGatewayAdapter,
) : suspend (Int, Int) -> Unit {
    override suspend operator fun invoke(current: Int, total: Int) {
        // Fills the string's format arguments with current and then total, so 3 and 10 go in that
        // order.
        onProgress(adapter.context.getString(R.string.retro_id_binding_convert_progress, current, total))
    }
}
