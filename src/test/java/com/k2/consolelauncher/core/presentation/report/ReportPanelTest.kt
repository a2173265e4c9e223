package com.k2.consolelauncher.core.presentation.report

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J48: settings -> About -> Report a problem opens the report panel; Send builds the bundle and the
 * anonymous uploader (pointed at a diag-report backend on 127.0.0.1) uploads it as a zip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ReportPanelTest {

    private fun HttpExchange.reply(body: String) {
        sendResponseHeaders(200, body.length.toLong())
        responseBody.use { it.write(body.toByteArray()) }
    }

    @Test
    fun aboutReportSendsTheBundleAsAZip() {
        val uploads = ArrayList<ByteArray>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/functions/v1/diag-report") { ex ->
            val req = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            val prepare = req["action"]!!.jsonPrimitive.content == "prepare"
            ex.reply(if (prepare) """{"code":${req["code"]},"path":"install-1/r.kdreport","token":"t1"}""" else """{"ok":true}""")
        }
        server.createContext("/storage/v1/object/upload/sign/diag-reports/") { ex ->
            uploads += ex.requestBody.readBytes()
            ex.reply("{}")
        }
        server.start()
        try {
            val baseUrl = "http://127.0.0.1:${server.address.port}"
            loadKoinModules(module { single { AnonymousReportUploader(AnonymousReportGateway(baseUrl, "anon-key", { "install-1" }), Dispatchers.IO) } })
            val activity = openSettingsPage("About")
            click(activity, text = activity.getString(R.string.about_report_problem_title))
            repeat(200) { if (!HomeStart.hasTag(activity, "report_row_logs")) { Thread.sleep(20); settle(activity, 1) } }
            click(activity, text = activity.getString(R.string.cl_send))
            repeat(300) { if (!HomeStart.hasTag(activity, "report_code")) { Thread.sleep(20); settle(activity, 1) } }

            val names = ZipInputStream(ByteArrayInputStream(uploads.single())).use { zip ->
                generateSequence { zip.nextEntry?.name }.toList()
            }
            assertEquals("manifest.json", names.first())
            assertTrue(names.toString(), "logs/logcat.txt" in names && "settings.txt" in names)
            assertTrue(HomeStart.hasTag(activity, "report_code"))
        } finally {
            server.stop(0)
        }
    }
}
