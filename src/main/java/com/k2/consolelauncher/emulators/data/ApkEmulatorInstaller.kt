/*
 * Picks a downloadable APK source for an emulator entry, downloads it into the app cache, and
 * starts a package-installer session for it. install filters the entry's sources and falls back to
 * StoreRedirectEmulatorInstaller when no source has a URL. Otherwise it downloads, checks the file
 * size, and calls startInstall. The session reports its outcome by broadcast to
 * EmulatorInstallReceiver, using an action and a package-name extra that must match the constants
 * that receiver checks.
 */
package com.k2.consolelauncher.emulators.data

import android.content.Context
import android.content.Intent
import android.os.Build
import com.k2.consolelauncher.core.data.install.ApkInstallSession
import com.k2.consolelauncher.core.data.install.SessionFile
import com.k2.consolelauncher.core.data.install.downloadApkTo
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorSourceType
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.ktor.client.HttpClient

/** Downloads a direct-link emulator APK (GitHub release or direct URL) and
 *  hands it to the package installer. */
class ApkEmulatorInstaller(
    private val context: Context,
    private val httpClient: HttpClient,
    private val storeFallback: StoreRedirectEmulatorInstaller,
    private val abi: String? = Build.SUPPORTED_ABIS.firstOrNull(),
) : EmulatorInstaller {
    override val isAvailable: Boolean = true

    /**
     * Runs on Dispatchers.IO because it downloads and touches files. Only GITHUB_RELEASE and
     * DIRECT sources with a non-null downloadUrl count as candidates.
     */
    override suspend fun install(entry: EmulatorRegistryEntry): EmulatorInstallResult = withContext(Dispatchers.IO) {
        val candidates = entry.sources.filter {
            (it.type == EmulatorSourceType.GITHUB_RELEASE || it.type == EmulatorSourceType.DIRECT) &&
                it.downloadUrl != null
        }
        // Prefers a source with no abi, or one equal to the device's first supported ABI, and
        // otherwise takes the first candidate anyway. For example, with abi arm64-v8a and sources
        // for x86_64 then arm64-v8a, the second is chosen; with only an x86_64 source, that one is
        // used.
        val chosen = candidates.firstOrNull { it.abi == null || it.abi == abi }
            ?: candidates.firstOrNull()
        val url = chosen?.downloadUrl
            ?: return@withContext storeFallback.install(entry)

        // The file name is derived from the package name, so two installs of the same package
        // share one staging path.
        val target = File(context.cacheDir, "emu_${entry.packageName}.apk")

        try {
            val error = httpClient.downloadApkTo(url, target)
            when {
                error != null -> EmulatorInstallResult.Failed(error)
                // A download that reports no error but yields fewer than 1,024 bytes is treated as
                // failed, and no install is started.
                target.length() < 1_024 -> EmulatorInstallResult.Failed("Downloaded file is too small to be an APK")
                else -> {
                    startInstall(target, entry.packageName)
                    EmulatorInstallResult.Started
                }
            }
        } catch (e: Exception) {
            // Any exception from the download or from starting the session becomes a Failed result
            // instead of propagating.
            EmulatorInstallResult.Failed(e.message ?: "Download or install failed")
        } finally {
            // Remove the local staging copy on every path.
            target.delete()
        }
    }

    private fun startInstall(apk: File, packageName: String) {
        // The explicit component plus setPackage limit the status broadcast to this app's own
        // receiver.
        val receiverIntent = Intent(context, EmulatorInstallReceiver::class.java).apply {
            action = ACTION_EMULATOR_INSTALL_STATUS
            setPackage(context.packageName)
            putExtra(EXTRA_PACKAGE_NAME, packageName)
        }
        ApkInstallSession.installApk(context, packageName, listOf(SessionFile("base.apk", apk)), receiverIntent, requestUnattended = false)
    }

    companion object {
        private const val ACTION_EMULATOR_INSTALL_STATUS = "com.k2.consolelauncher.EMULATOR_INSTALL_STATUS"
        private const val EXTRA_PACKAGE_NAME = "com.k2.consolelauncher.extra.PACKAGE_NAME"
    }
}
