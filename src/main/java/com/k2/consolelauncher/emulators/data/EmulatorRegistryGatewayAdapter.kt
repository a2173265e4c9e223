/*
 * Supplies registry entries and installed-version data for emulators. loadEntries and
 * loadRegistryInfo each try the remote client first. They read a bundled JSON asset only when the
 * remote result is empty or null, and a read or parse failure on the asset gives an empty list or
 * null. queryInstalled asks PackageManager about each requested package and keeps only those that
 * are installed.
 */
package com.k2.consolelauncher.emulators.data

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.domain.getPackageInfoOrThrow
import com.k2.consolelauncher.emulators.EmulatorRegistryClient
import com.k2.consolelauncher.emulators.EmulatorRegistryEntry
import com.k2.consolelauncher.emulators.EmulatorRegistryInfo
import com.k2.consolelauncher.emulators.InstalledEmulator
import com.k2.consolelauncher.emulators.domain.EmulatorRegistryGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

/** Loads the emulator registry (remote with bundled fallback for entries) and queries
 *  installed packages. */
class EmulatorRegistryGatewayAdapter(
    private val context: Context,
    private val client: EmulatorRegistryClient,
) : EmulatorRegistryGateway {
    override suspend fun loadEntries(): List<EmulatorRegistryEntry> {
        val remote = client.loadRegistry()
        // An empty remote list, whatever the cause, switches to the bundled asset, so a registry
        // with no entries is never returned from the remote source.
        if (remote.isNotEmpty()) return remote
        return try {
            context.assets.open("emulators/emulators-1.json")
                .use { sharedLazy.decodeFromString(ListSerializer(EmulatorRegistryEntry.serializer()), it.readBytes().decodeToString()) }
        } catch (e: Exception) {
            // If opening or decoding the asset throws, the stack trace is printed and callers get
            // an empty list.
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun queryInstalled(packageNames: List<String>): Map<String, InstalledEmulator> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        packageNames.mapNotNull { packageName ->
            try {
                val info = getPackageInfoOrThrow(pm, packageName)
                // Uninstalled names throw NameNotFoundException and are dropped by mapNotNull; for
                // example, ["a", "b"] with only a installed gives a map holding just a. Other
                // exceptions propagate, and repeated names collapse into one key.
                packageName to InstalledEmulator(packageName, PackageInfoCompat.getLongVersionCode(info), info.versionName)
            } catch (ignored: PackageManager.NameNotFoundException) {
                null
            }
        }.toMap()
    }

    /** Remote registry info with bundled fallback. Null when neither source is available. */
    suspend fun loadRegistryInfo(): EmulatorRegistryInfo? =
        client.loadRegistryInfo() ?: try {
            // Any exception here, not just a missing asset, gives null.
            context.assets.open("emulators/info.json")
                .use { sharedLazy.decodeFromString(EmulatorRegistryInfo.serializer(), it.readBytes().decodeToString()) }
        } catch (_: Exception) {
            null
        }
}
