/*
 * Builds the text sections of a log export from live Android state and the app's own log stores.
 * systemInfo first gathers every value into a SystemInfoFacts and then formats it as fixed
 * labelled lines. logcat runs a one-shot logcat child process. appLog reads the rolling log files
 * and warningsLog the journal, each under that object's lock. knownNames hands the stored account
 * credentials to the export's redactor.
 */
package com.k2.consolelauncher.settings.logexport

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog
import com.k2.consolelauncher.core.model.buildDisplayFacts
import com.k2.consolelauncher.core.model.classify
import com.k2.consolelauncher.core.model.flagNames
import com.k2.consolelauncher.core.model.typeName
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * [LogExportSource] for the Android export: app identity, build, device and display facts, the
 * installed emulator apps, the logcat dump, the rolling app log and the warnings journal if present.
 */
internal class AndroidLogExportSource(
    private val context: Context,
    private val buildInfo: AppBuildInfo,
    private val accounts: AccountsSettingsGateway,
    private val display: DisplaySettingsGateway,
    private val store: RollingLogStore,
    private val journal: WarningsJournal,
    private val launchLog: SecondDisplayLaunchLog
) : LogExportSource {

    /**
     * Best-effort device and display state: app identity, build, device, every display with its
     * flags and second-screen verdict, the installed emulator apps, the configured home theme, and
     * the last second-display launch attempt. A failing read of the install source, the installed
     * apps or the displays leaves that part empty instead of failing the whole text.
     */
    override fun systemInfo(): String {
        // Display metrics give the single "Screen" line, as width x height @ density.
        val dm = context.resources.displayMetrics
        // getMemoryInfo fills the object in place. Byte counts become MB by integer division, so
        // 3_221_225_472 bytes reads as 3072 MB.
        val memInfo = ActivityManager.MemoryInfo().also {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
        }
        // Catching Throwable also traps errors such as a missing method, not only exceptions. Any
        // failure leaves installer null, which prints as "unknown".
        val installer = try {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } catch (_: Throwable) {
            null
        }
        // All values are read before any text is built, so the formatting below works only on this
        // object.
        val facts = SystemInfoFacts(
            packageName = buildInfo.applicationId,
            versionName = buildInfo.versionName,
            versionCode = buildInfo.versionCode,
            buildKind = buildInfo.buildKind,
            updateChannel = buildInfo.updateChannel,
            installer = installer,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            androidRelease = Build.VERSION.RELEASE,
            androidSdk = Build.VERSION.SDK_INT,
            supportedAbis = Build.SUPPORTED_ABIS.toList(),
            screenResolution = "${dm.widthPixels}x${dm.heightPixels} @ ${dm.densityDpi}dpi",
            ramTotalMb = memInfo.totalMem / (1024 * 1024),
            ramAvailableMb = memInfo.availMem / (1024 * 1024),
            storageFreeMb = Environment.getDataDirectory().let { StatFs(it.path).availableBytes } / (1024 * 1024),
            locale = Locale.getDefault().toLanguageTag(),
            timeZone = TimeZone.getDefault().id,
            uptime = (SystemClock.elapsedRealtime() / 60_000).let { minutes ->
                val days = minutes / (60 * 24)
                // Uptime is counted in whole minutes. For example, 90_061_000 ms is 1501 minutes:
                // 1501/1440 = 1 day, 1501/60 = 25 and 25 % 24 = 1 hour, and 1501 % 60 = 1 minute,
                // giving "1d 1h 1m".
                val hours = minutes / 60 % 24
                val mins = minutes % 60
                // The largest nonzero unit decides the format. A day count with zero hours still
                // prints "0h", and under an hour only minutes are shown.
                when {
                    days > 0 -> "${days}d ${hours}h ${mins}m"
                    hours > 0 -> "${hours}h ${mins}m"
                    else -> "${mins}m"
                }
            },
            emulatorApps = try {
                // A package counts when its name starts with any listed prefix, so a suffixed id
                // such as "com.retroarch.aarch64" matches. Sorting keeps the output order stable,
                // and a null versionName prints as "?".
                context.packageManager.getInstalledPackages(0)
                    .filter { pkg -> emulatorPackages.any { pkg.packageName.startsWith(it) } }
                    .sortedBy { it.packageName }
                    .map { "${it.packageName} ${it.versionName ?: "?"} (code ${it.longVersionCode})" }
            } catch (_: Throwable) {
                emptyList()
            },
            homeTheme = display.homeTheme.name,
            displays = try {
                // If the DisplayManager service is null, the !! throws, and the catch turns that
                // into an empty list. That list prints as "none read".
                context.getSystemService(DisplayManager::class.java)!!.displays.map { it.buildDisplayFacts() }
            } catch (_: Throwable) {
                emptyList()
            },
            lastSecondDisplayLaunch = launchLog.attempt
        )
        // Blank lines split the output into groups: app, device, theme, displays and launch, and
        // player apps.
        return buildString {
            appendLine("App id: ${facts.packageName}")
            appendLine("Version: ${facts.versionName} (${facts.versionCode})")
            appendLine("Build: ${facts.buildKind} / ${facts.updateChannel}")
            appendLine("Install source: ${facts.installer ?: "unknown"}")
            appendLine()
            appendLine("Device: ${facts.manufacturer} ${facts.model}")
            appendLine("Android: ${facts.androidRelease} (SDK ${facts.androidSdk})")
            appendLine("ABIs: ${facts.supportedAbis.joinToString(", ")}")
            appendLine("Screen: ${facts.screenResolution}")
            appendLine("RAM: ${facts.ramAvailableMb} MB free of ${facts.ramTotalMb} MB")
            appendLine("Storage free: ${facts.storageFreeMb} MB")
            appendLine("Locale: ${facts.locale}")
            appendLine("Time zone: ${facts.timeZone}")
            appendLine("Uptime: ${facts.uptime}")
            appendLine()
            appendLine("Home theme: ${facts.homeTheme}")
            appendLine()
            appendLine("Displays:")
            if (facts.displays.isEmpty()) {
                appendLine("  none read")
            } else {
                // Each display gets one line. Flags appear both as names and as raw hex, so bits
                // without a name stay visible; flags 3 prints as "0x3". A null name or state
                // prints as "?".
                facts.displays.forEach { d ->
                    val verdict = classify(d)
                    val flags = d.flags
                    val owner = d.ownerPackage
                    // The uid is appended only when the owner package is known. A uid without an
                    // owner is not shown.
                    val ownerLabel = if (owner != null) {
                        val uid = d.ownerUid
                        "owner $owner" + if (uid != null) " (uid $uid)" else ""
                    } else {
                        "owner unknown"
                    }
                    appendLine(
                        "  id ${d.id} \"${d.name ?: "?"}\" ${typeName(d.type)}, flags ${flagNames(flags).joinToString(
                            ", "
                        )} (0x${Integer.toHexString(flags)}), state ${d.state
                            ?: "?"}, ${d.widthPx}x${d.heightPx} @ ${d.densityDpi}dpi, ${if (d.valid) "valid" else "not valid"}, ${if (d.hasProductInfo) "product info" else "no product info"}, $ownerLabel, second screen: ${if (verdict.usable) "yes" else "no"} (${verdict.reason})"
                    )
                }
            }
            // With no recorded attempt the line reads "none". Otherwise it shows the display id,
            // the uptime in ms and the result.
            val attempt = facts.lastSecondDisplayLaunch
            val attemptText = attempt?.let { "display ${it.displayId} at ${it.atMillis} ms uptime: ${it.result}" }
                ?: "none"
            appendLine("Last second-display launch: $attemptText")
            appendLine()
            appendLine("Player apps:")
            // "none installed" prints both when nothing matched and when the package query failed.
            if (facts.emulatorApps.isEmpty()) {
                appendLine("  none installed")
            } else {
                facts.emulatorApps.forEach { appendLine("  $it") }
            }
        }
    }

    /**
     * Dumps the main, system and crash logcat buffers.
     */
    override fun logcat(): String {
        // With -d, logcat dumps the buffers and exits. Merging stderr into stdout puts logcat's
        // own error messages into the returned text, and the child cannot stall on an unread
        // stderr pipe.
        val process = ProcessBuilder(
            "logcat", "-d", "-v", "threadtime", "-b", "main,system,crash"
        ).redirectErrorStream(true).start()
        return try {
            val text = process.inputStream
                .bufferedReader()
                .readText()
            // readText returns only at end of stream, so the child has usually exited by now. The
            // wait is capped at 5 seconds and its result is ignored.
            process.waitFor(5, TimeUnit.SECONDS)
            text
        } finally {
            // Always reap the child, also when reading fails.
            process.destroy()
        }
    }

    /**
     * Holding the store's monitor keeps other code that locks on it from changing the files
     * mid-read. Files are read from the highest index down to 0, and indexes with no regular file
     * are skipped.
     */
    override fun appLog(): String = synchronized(store) {
        (store.fileCount - 1 downTo 0)
            .map(store::fileAt)
            .filter(File::isFile)
            .joinToString("") { it.readText() }
    }

    /**
     * Only the last maxLines lines are kept. Each line gets its newline back, so a missing file
     * gives an empty string and otherwise the text ends with "\n".
     */
    override fun warningsLog(): String = synchronized(journal) {
        val entries = journal.file
            .takeIf(File::isFile)
            ?.readLines()
            ?.takeLast(journal.maxLines)
            .orEmpty()
        entries.joinToString("") { "$it\n" }
    }

    /**
     * Every account credential value, for the export redactor to mask.
     */
    override fun knownNames(): List<String> =
        accounts.settings.value.accountSecrets()

    /**
     * Matching is by prefix, so each entry also covers package ids that extend it.
     */
    companion object {
        /** Package-name prefixes of the emulator and player apps listed in the export. */
        private val emulatorPackages = listOf(
            "com.retroarch", "org.ppsspp", "org.dolphinemu",
            "io.recompiled.redream", "com.explusalpha", "me.magnum.melonds", "com.github.stenzek.duckstation",
            "xyz.aethersx2", "org.azahar_emu", "io.github.lime3ds", "info.cemu.cemu", "org.yuzu_emu", "dev.eden",
            "org.vita3k", "com.flycast", "com.reicast", "org.mupen64plusae", "com.epsxe", "com.dsemu.drastic",
            "it.dolphinemu", "org.scummvm", "org.openbor"
        )
    }
}
