/*
 * Turns an APK's embedded baseline profile into a profile written to prof, using
 * profileinstaller's DeviceProfileWriter pointed at that uninstalled archive. It returns false
 * when the archive cannot be parsed, when the device disallows the write, or when writing fails.
 */
package com.k2.consolelauncher.updater

import android.content.Context
import android.content.pm.PackageManager
import androidx.profileinstaller.DeviceProfileWriter
import java.io.File
import java.util.concurrent.Executor

/** The installed profile converter as an injected capability. */
internal class DeviceProfileTranscoder(private val context: Context) : ProfileTranscoder {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun transcode(apk: File, prof: File): Boolean {
        val packageManager = context.packageManager
        val info = packageManager.getPackageArchiveInfo(apk.path, 0)
            ?: return false
        val appInfo = info.applicationInfo ?: return false
        // Pointing both source directories at the archive lets getResourcesForApplication open
        // that APK's assets, where the dexopt files are read from.
        appInfo.sourceDir = apk.path
        appInfo.publicSourceDir = apk.path
        val resources = packageManager.getResourcesForApplication(appInfo)
        // The inline Executor runs the writer's callbacks on the calling thread.
        val transcoder = DeviceProfileWriter(
            resources.assets,
            Executor { it.run() },
            DeviceProfileTranscoderWriter(),
            apk.name,
            "dexopt/baseline.prof",
            "dexopt/baseline.profm",
            prof,
        )
        if (!transcoder.deviceAllowsProfileInstallerAotWrites()) return false
        val profile = transcoder.read()
        profile.transcodeIfNeeded()
        // Success depends on the profile actually being written, not just on transcodeIfNeeded
        // returning.
        return profile.write()
    }
}
