/*
 * Runs the settings About page's report flow against an in-process HttpServer on the loopback
 * address that serves the two paths the uploader calls. The @Before hook registers both handlers,
 * starts the server, and loads a Koin module so the app's AnonymousReportUploader targets that
 * server's port. The rateLimited flag, read on the server's threads, switches the diag-report
 * handler to 403, and uploads collects each body posted to the storage path, which the test
 * finally opens as a zip.
 */
package com.k2.consolelauncher.core.presentation.report

import android.app.Activity
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.report.AnonymousReportGateway
import com.k2.consolelauncher.report.AnonymousReportUploader
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.settle
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J48: settings -> About -> Report a problem opens the report panel; Send builds the bundle and the
 * anonymous uploader (pointed at a diag-report backend on 127.0.0.1) uploads it as a zip. While the
 * backend rate-limits the install it refuses the report: the panel says so and Try again returns to the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ReportPanelTest {

    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val uploads = ArrayList<ByteArray>()
    /**
     * Volatile because the handler reads it on the server's thread while the test flips it.
     */
    @Volatile private var rateLimited = false

    /**
     * The content length is the body's character count, which equals its byte count for the ASCII
     * bodies sent here.
     */
    private fun HttpExchange.reply(status: Int, body: String) {
        sendResponseHeaders(status, body.length.toLong())
        responseBody.use { it.write(body.toByteArray()) }
    }

    @Before
    fun start() {
        // While rate limited every call gets 403; otherwise a "prepare" action gets its own code
        // back with a path and token, and any other action gets ok.
        server.createContext("/functions/v1/diag-report") { ex ->
            val req = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            when {
                rateLimited -> ex.reply(403, """{"error":"rate_limited"}""")
                req["action"]!!.jsonPrimitive.content == "prepare" ->
                    ex.reply(200, """{"code":${req["code"]},"path":"install-1/r.kdreport","token":"t1"}""")
                else -> ex.reply(200, """{"ok":true}""")
            }
        }
        // The storage path records each uploaded body for the zip check.
        server.createContext("/storage/v1/object/upload/sign/diag-reports/") { ex ->
            uploads += ex.requestBody.readBytes()
            ex.reply(200, "{}")
        }
        server.start()
        val baseUrl = "http://127.0.0.1:${server.address.port}"
        // Binds an uploader to this server's base URL with the install id fixed to "install-1",
        // matching the path the prepare reply returns.
        loadKoinModules(module { single { AnonymousReportUploader(AnonymousReportGateway(baseUrl, "anon-key", { "install-1" }), Dispatchers.IO) } })
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Polls for the tag with a 20 ms sleep and a one-frame settle between checks.
     */
    private fun waitFor(activity: Activity, tag: String) =
        HomeStart.waitUntil("tag $tag on screen", step = { Thread.sleep(20); settle(activity, 1) }) { HomeStart.hasTag(activity, tag) }

    @Test
    fun aboutReportIsRefusedWhileRateLimitedThenSentAsAZip() {
        // Rate limiting is on before the first Send, so that Send must be refused.
        rateLimited = true
        val activity = openSettingsPage("About")
        click(activity, text = activity.getString(R.string.about_report_problem_title))
        // The logs row shows that the report form is open.
        waitFor(activity, "report_row_logs")
        click(activity, text = activity.getString(R.string.cl_send))
        // The retry tag shows that the panel reached the refused state.
        waitFor(activity, "report_retry")
        assertTrue(activity.getString(R.string.cl_send_failed_rejected) in ScreenDump.texts(activity))
        // A refused prepare must stop the upload, so nothing reached storage.
        assertTrue(uploads.isEmpty())

        rateLimited = false
        // Try again returns to the form, where Send is offered again.
        click(activity, text = activity.getString(R.string.cl_save_again))
        click(activity, text = activity.getString(R.string.cl_send))
        // The report code appears only after the upload succeeds.
        waitFor(activity, "report_code")

        // single() fails unless exactly one upload arrived; the zip's entry names are read in
        // stored order.
        val names = ZipInputStream(ByteArrayInputStream(uploads.single())).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        // The manifest must be the first entry in the zip.
        assertEquals("manifest.json", names.first())
        assertTrue(names.toString(), "logs/logcat.txt" in names && "settings.txt" in names)
    }
}
