package com.k2.consolelauncher.emulators.data

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorSourceType
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller

/** Fallback install path: hand off to a Play Store page (market:// or https://play.google.com). */
class StoreRedirectEmulatorInstaller(
    private val context: Context,
) : EmulatorInstaller {
    override val isAvailable: Boolean = false

    override suspend fun install(entry: EmulatorRegistryEntry): EmulatorInstallResult {
        val storeUrl = entry.sources.firstOrNull { it.type == EmulatorSourceType.PLAY_STORE }?.url
            ?: "https://play.google.com/store/apps/details?id=${entry.packageName}"
        // The market link always uses packageName; a PLAY_STORE source's url is used only by the
        // web fallback. NEW_TASK is set because the context need not be an Activity.
        val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=${entry.packageName}".toUri()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return try {
            context.startActivity(marketIntent)
            EmulatorInstallResult.RedirectedToStore
        } catch (e: Exception) {
            try {
                val webIntent = Intent(Intent.ACTION_VIEW, storeUrl.toUri()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(webIntent)
                EmulatorInstallResult.RedirectedToStore
            } catch (e2: Exception) {
                // A Failed result comes only when both intents fail, and it carries the second
                // exception's message.
                EmulatorInstallResult.Failed(e2.message ?: "Could not open a store page")
            }
        }
    }
}
