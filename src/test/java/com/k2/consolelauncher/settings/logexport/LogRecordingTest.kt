/*
 * Follows the whole path from app logging to the exported zip with the real Koin graph, replacing
 * only the recorder's log source. The recorder reads from a pipe. The test writes every line that
 * ShadowLog captured into the pipe's other end, then waits until the rolling store's first file
 * holds them. After that it runs the export view model against a registered content URI and reads
 * the zip back by entry name.
 */
package com.k2.consolelauncher.settings.logexport

import android.net.Uri
import android.os.Process
import android.util.Log
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.ScreenScraperLoginInfo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.ZipInputStream
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * J47: from the first activity start the app's log is recorded (LogRecorder, started by
 * DeferredLogRecording) and reaches the exported zip's app log, account secrets masked. Robolectric
 * has no logcat: the test feeds the recorder's stream what the app logged (android.util.Log and, after the start,
 * ClLog through the Android sink), in logcat's threadtime form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LogRecordingTest {

    @Test
    fun theAppsLogReachesTheExportedAppLogRedacted() {
        val feed = PipedOutputStream()
        // The pipe holds 1 shl 20 = 1,048,576 bytes, so every fed line fits without a reader
        // draining it; once the buffer is full, a write blocks the test thread.
        val logcat = PipedInputStream(feed, 1 shl 20)
        val koin = GlobalContext.get()
        val opener = object : LogStreamOpener {
            // The tail flag is ignored: every open returns the same pipe, and closing the stream
            // closes that pipe.
            override fun open(tail: Boolean) = object : LogStream {
                override val input = logcat
                override fun close() = logcat.close()
            }
        }
        // allowOverride replaces the existing LogRecorder single, and its other two arguments
        // still come from the graph. This binding has to be in place before HomeStart.start,
        // because the recorder starts from the activity start.
        koin.loadModules(listOf(module { single { LogRecorder(opener, get(), get()) } }), allowOverride = true)
        // Stored as an account secret so the export can mask it; the Log.w call below then writes
        // it in plain text.
        koin.get<AccountsSettingsGateway>().updateAccountsSettings { it.copy(screenScraperLoginInfo = ScreenScraperLoginInfo("player-7", "pa55-secret")) }
        Log.w("ScreenScraper", "login pa55-secret refused")

        // HomeStart creates androidx.startup's provider, as the system would: ProcessLifecycleOwner follows the activities.
        HomeStart.start()
        ClLog.info(LogCategory.Storage, "GameScan", "scan started")
        ClLog.error(LogCategory.Storage, "GameScan", "folder unreadable", IOException("access denied"))
        // Every fed line gets the same timestamp and the process id as both pid and tid, in
        // logcat's threadtime layout. Log priority constants start at VERBOSE = 2, so type - 2
        // picks the letter: a WARN entry (5) becomes index 3, W.
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS"))
        val pid = Process.myPid()
        // As logcat: a line each, the stack trace after the message.
        ShadowLog.getLogs().forEach {
            (it.msg + (it.throwable?.let { t -> "\n" + Log.getStackTraceString(t) } ?: "")).lines().forEach { line ->
                feed.write("$time $pid $pid ${"VDIWEF"[it.type - 2]} ${it.tag}: $line\n".toByteArray())
            }
        }
        // Flushing the piped output wakes a reader waiting on the other end.
        feed.flush()
        val store = koin.get<RollingLogStore>()
        // Polled because the recorder writes to the store on its own thread; "refused" comes from
        // the Log.w line.
        HomeStart.waitUntil("the fed lines recorded") { store.fileAt(0).isFile && "refused" in store.fileAt(0).readText() }

        val uri = Uri.parse("content://documents/logs.zip")
        val out = ByteArrayOutputStream()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(uri, out)
        val export = koin.get<LogExportViewModel>()
        // The export runs asynchronously and writes through the shadow content resolver into out,
        // so the zip is read only after Done.
        export.export(uri.toString())
        HomeStart.waitUntil("the export done") { export.state.value == LogExportState.Done }
        val zip = ZipInputStream(out.toByteArray().inputStream()).use { input ->
            generateSequence { input.nextEntry?.name }.associateWith { input.readBytes().toString(Charsets.UTF_8) }
        }
        val appLog = zip.getValue("app-log.txt")
        assertTrue(appLog, "D ConsoleLauncherApp: Application onCreate - initializing" in appLog)
        // The recorded line keeps the priority letter and the tag, while the secret inside the
        // message is replaced.
        assertTrue(appLog, "W ScreenScraper: login ${LogExport.REDACTED} refused" in appLog)
        assertTrue(appLog, "I GameScan: scan started" in appLog)
        assertTrue(appLog, "E GameScan: folder unreadable" in appLog)
        // The exception's first stack-trace line was fed as a line of its own, so it carries the
        // same E priority and tag.
        assertTrue(appLog, "E GameScan: java.io.IOException: access denied" in appLog)
        // The warning line also lands in warnings.txt, masked there as well.
        assertTrue(zip.getValue("warnings.txt"), "login ${LogExport.REDACTED} refused" in zip.getValue("warnings.txt"))
        // Checked across every entry, including system info and logcat.
        assertFalse(zip.values.any { "pa55-secret" in it })
    }
}
