package com.k2.consolelauncher.updater

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import unnamed.PackageProfileTranscoder
import unnamed.RunnableExecutor

/** The installed profile converter as an injected capability. */
internal class DeviceProfileTranscoder(private val context: Context) : ProfileTranscoder {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun transcode(m: File, prof: File): Boolean {
        val packageManager = context.packageManager
        val info = packageManager.getPackageArchiveInfo(m.path, 0)
            ?: return false
        val appInfo = info.applicationInfo ?: return false
        // Both source dirs point at the archive so that the resources are loaded from that APK
        // rather than from the installed app.
        appInfo.sourceDir = m.path
        appInfo.publicSourceDir = m.path
        val resources = packageManager.getResourcesForApplication(appInfo)
        val transcoder = PackageProfileTranscoder(
            assets = resources.assets,
            executor = RunnableExecutor(2),
            diagnostics = DeviceProfileTranscoderWriter(),
            apkFileName = m.name,
            output = prof,
        )
        // A false result means no profile was written, and the caller has to handle that.
        if (!transcoder.canTranscode()) return false
        val profile = transcoder.readProfile()
        profile.transcodeAndWrite()
        // Success depends on the profile actually being written, not just on transcodeAndWrite
        // returning.
        return profile.didWriteProfile()
    }
}
