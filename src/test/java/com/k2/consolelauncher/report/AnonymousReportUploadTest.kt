package com.k2.consolelauncher.report

import com.k2.consolelauncher.core.data.report.AnonymousReportGateway
import com.k2.consolelauncher.core.domain.BuiltReport
import com.k2.consolelauncher.core.domain.ReportMeta
import com.k2.consolelauncher.core.domain.ReportSendResult
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Before
import org.junit.Test

/**
 * J48: [AnonymousReportUploader] sends a packaged report to a small diag-report backend on
 * 127.0.0.1: prepare (which checks size and SHA-256 and hands out a signed path), the storage PUT,
 * then finish. A second install is over its quota and must come back QUOTA_FULL.
 */
class AnonymousReportUploadTest {

    /**
     * Bound in start and stopped in stop, so each test gets a fresh server on its own port.
     */
    private lateinit var server: HttpServer
    private val apiKey = "anon-key"
    /**
     * Written by prepare and read by storage (by token) and by finish (by code).
     */
    private val tickets = HashMap<String, Triple<String, String, String>>() // token -> (code, path, sha256)
    /**
     * Stored bodies keyed by path; an entry exists only once a PUT passed both the token and hash
     * checks.
     */
    private val stored = HashMap<String, ByteArray>()
    private val finished = ArrayList<String>()

    /**
     * The length header must be sent before the body is written; closing the stream through use
     * completes the exchange.
     */
    private fun HttpExchange.reply(status: Int, body: String) {
        val bytes = body.toByteArray()
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    /**
     * Lowercase hex, two digits per byte, so a digest is 64 characters.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; uploader reads it back, so uploaders must be
        // built after start.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/functions/v1/diag-report") { ex ->
            if (ex.requestHeaders.getFirst("apikey") != apiKey) return@createContext ex.reply(401, """{"error":"unauthorized"}""")
            val req = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()) as JsonObject
            fun str(key: String) = req[key]!!.jsonPrimitive.content
            val install = str("install_id")
            when (str("action")) {
                "prepare" -> {
                    // Quota is simulated by the install id prefix: "full-2" is refused here,
                    // before any ticket exists.
                    if (install.startsWith("full-")) return@createContext ex.reply(403, """{"error":"quota_exceeded"}""")
                    val code = str("code")
                    val path = "$install/$code.kdreport"
                    // First 16 hex characters of SHA-256 over "path:sha256", so the same path and
                    // hash always give the same token.
                    val token = sha256("$path:${str("sha256")}".toByteArray()).take(16)
                    tickets[token] = Triple(code, path, str("sha256"))
                    ex.reply(200, buildJsonObject { put("code", code); put("path", path); put("token", token) }.toString())
                }
                "finish" -> {
                    val code = str("code")
                    val ticket = tickets.values.first { it.first == code }
                    // Finish depends on call order: it answers 409 unless the storage PUT for that
                    // ticket's path already landed.
                    if (stored[ticket.second] == null) return@createContext ex.reply(409, """{"error":"not_uploaded"}""")
                    finished += code
                    ex.reply(200, buildJsonObject { put("ok", true) }.toString())
                }
                else -> ex.reply(400, """{"error":"bad_action"}""")
            }
        }
        server.createContext("/storage/v1/object/upload/sign/diag-reports/") { ex ->
            val path = ex.requestURI.path.removePrefix("/storage/v1/object/upload/sign/diag-reports/")
            val token = ex.requestURI.query.removePrefix("token=")
            val ticket = tickets[token]
            val body = ex.requestBody.readBytes()
            // The token alone is not enough: it must belong to this exact path.
            if (ex.requestMethod != "PUT" || ticket == null || ticket.second != path) return@createContext ex.reply(403, "{}")
            if (sha256(body) != ticket.third) return@createContext ex.reply(400, "{}")
            stored[path] = body
            ex.reply(200, buildJsonObject { put("Key", "diag-reports/$path") }.toString())
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun uploader(installId: String): AnonymousReportUploader {
        val baseUrl = "http://127.0.0.1:${server.address.port}"
        return AnonymousReportUploader(AnonymousReportGateway(baseUrl, apiKey, { installId }), Dispatchers.IO)
    }

    @Test
    fun uploadsThroughPrepareStorageAndFinish() = runBlocking {
        // Deterministic content, e.g. index 20 gives 260 % 251 = 9.
        val bytes = ByteArray(70_000) { (it * 13 % 251).toByte() }
        val meta = ReportMeta("KR-ABCD-EFGH", "crash", "2.4.0", "Retroid Pocket 5", "release", "froze on launch", listOf("logs", "settings"))
        val report = BuiltReport("KR-ABCD-EFGH", "/cache/reports/KR-ABCD-EFGH.kdreport", bytes.size.toLong(), meta)

        assertEquals(ReportSendResult.SENT, uploader("install-1").upload(report, bytes))
        assertContentEquals(bytes, stored["install-1/KR-ABCD-EFGH.kdreport"])
        assertEquals(listOf("KR-ABCD-EFGH"), finished)

        assertEquals(ReportSendResult.QUOTA_FULL, uploader("full-2").upload(report, bytes))
        // The refused upload stored nothing, so only install-1's report remains.
        assertEquals(1, stored.size)
    }
}
