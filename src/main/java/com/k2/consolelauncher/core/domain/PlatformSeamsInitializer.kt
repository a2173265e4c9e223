package com.k2.consolelauncher.core.domain

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DeviceFacts
import java.io.File
import java.security.SecureRandom
import com.k2.consolelauncher.core.model.diag.DiagnosticRecorder
import com.k2.consolelauncher.core.model.diag.DiagnosticsConfig
import com.k2.consolelauncher.core.model.diag.MemoryTier
import androidx.startup.Initializer
import com.k2.consolelauncher.core.model.diag.RecordingExceptionHandler
// Registers the Android platform behaviour behind the core seams: the log sink, the diagnostics recorder, the
// trace sink, the device facts and the scrape tuning.
class PlatformSeamsInitializer : Initializer<Unit> {
    override fun create(context: Context) {

        // Set first, so the rest of start-up logs through the Android sink.
        ClLog.sink = AndroidLogSink

        // The on-disk recorder is opened once per process and never under Robolectric. A failure only loses the
        // recordings, so it is logged and start-up goes on.
        if (DiagnosticRecorder.active == null && Build.FINGERPRINT != "robolectric") {
            runCatching {
                val dir = File(context.filesDir, "diag")
                dir.mkdirs()

                // Tag from the process name's suffix after ':' ("main" for the default process), made file-name safe.
                val processName = Application.getProcessName()
                // Example: "com.app:pause" gives "pause"; no ':' gives "main".
                val suffix = (processName ?: "").substringAfter(':', "main")
                // Anything other than lowercase letters, digits and '_' becomes '_'; uppercase is
                // replaced too.
                val safe = Regex("[^a-z0-9_]").replace(suffix, "_")
                // Kept to 24 characters for file names.
                val trimmed = safe.take(24)
                // An empty suffix, as after a trailing ':', falls back to "main".
                val tag = if (trimmed.isEmpty()) "main" else trimmed

                // Under 4 GiB of RAM is low power, up to 8 GiB handheld, anything above large.
                val memoryInfo = ActivityManager.MemoryInfo()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
                val totalMem = memoryInfo.totalMem
                val tier = when {
                    // 4294967296 is 4 GiB and 8589934592 is 8 GiB; exactly 8 GiB still counts as
                    // handheld.
                    totalMem < 4294967296L -> MemoryTier.LowPower
                    totalMem <= 8589934592L -> MemoryTier.Handheld
                    else -> MemoryTier.Large
                }
                val pid = Process.myPid()

                // Per-install salt, generated once and reused afterwards.
                val saltFile = File(dir, "salt")
                // A salt file shorter than 16 bytes counts as missing and is replaced.
                val salt = saltFile.takeIf { it.length() >= 16L }?.readBytes()
                    ?: ByteArray(16).also {
                        SecureRandom().nextBytes(it)
                        // Written before the recorder opens, so later starts reuse the same salt.
                        saltFile.writeBytes(it)
                    }

                // The recorder takes wall-clock time for its records.
                DiagnosticRecorder.open(
                    DiagnosticsConfig(dir, tag, tier, pid, salt) { System.currentTimeMillis() }
                )

                // Wraps whatever handler was installed before, so crashes are recorded and still passed on.
                val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                // Installed only after the recorder opened; if open throws, the old handler stays
                // in place.
                Thread.setDefaultUncaughtExceptionHandler(RecordingExceptionHandler(defaultHandler))
            }.exceptionOrNull()?.let { e ->
                Log.w("Diag", "recorder not opened: " + e.javaClass.simpleName)
            }
        }

        // Set whether or not the recorder opened.
        ClTrace.sink = AndroidTraceSink

        // A null package manager leaves both flags false.
        val packageManager: PackageManager? = context.packageManager
        val isTelevision = packageManager != null &&
            (packageManager.hasSystemFeature("android.hardware.type.television") ||
                packageManager.hasSystemFeature("android.software.leanback"))
        // Either ARC feature flag counts as ARC.
        val isArc = packageManager != null &&
            (packageManager.hasSystemFeature("org.chromium.arc") ||
                packageManager.hasSystemFeature("org.chromium.arc.device_management"))
        DeviceFacts.current = DeviceFacts(
            Build.MODEL,
            Build.MANUFACTURER,
            Build.DEVICE,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            isTelevision,
            isArc,
        )

        // Scrape timing uses elapsed real time, which does not jump when the wall clock is
        // changed.
        ScrapeTuning.clock = { SystemClock.elapsedRealtime() }

    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object
}
