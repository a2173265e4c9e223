package com.k2.consolelauncher.market

import android.content.ActivityNotFoundException
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Resolves the [MarketViewModel] and the injected dependencies, then hands the update and
 * open-app callbacks to [MarketContent].
 */
@Composable
fun MarketScreen() {
    val vm: MarketViewModel = koinViewModel()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    val appBuildInfo: AppBuildInfo = koinInject()
    val suppressor: ResumeResetSuppressor = koinInject()
    // The update action opens the latest release page; suppression is turned on before the URL
    // opens, so the switch away from the app is already covered when it happens.
    val onUpdate = remember(suppressor, uriHandler, appBuildInfo) {

        {
            suppressor.setSuppressed(true)
            uriHandler.openUri("https://github.com/example-user/console-launcher/releases/latest")
        }
    }
    // Opens the installed app by its package id; without a launch intent nothing happens and the
    // suppressor stays unchanged. An ActivityNotFoundException is swallowed.
    val onOpenApp = remember(context, suppressor) {

        { id: String ->
            val intent = context.packageManager.getLaunchIntentForPackage(id)
            if (intent != null) {
                suppressor.setSuppressed(true)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
    // The same remembered lambdas reach the content each time unless a key changes, so it is not
    // handed a new callback on every recomposition.
    MarketContent(vm, onUpdate, onOpenApp)
}
