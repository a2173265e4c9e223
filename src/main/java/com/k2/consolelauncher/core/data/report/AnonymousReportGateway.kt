package com.k2.consolelauncher.core.data.report

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's backend for anonymous problem reports: the `diag-report` function
 * (`{baseUrl}/functions/v1/diag-report`) and the storage API under [baseUrl].
 */
class AnonymousReportGateway(
    val baseUrl: String,
    val apiKey: String,
    private val installIdProvider: () -> String,
    val http: Http = Http(),
) {

    fun installId(): String = installIdProvider()

    /**
     * Posts [body] to the diag-report function and returns its JSON reply. A reply carrying an
     * "error" code is thrown as [AnonymousReportRefused]; any other non-2xx reply as IOException.
     */
    fun sendDiagReport(body: JsonObject): JsonObject {
        val response = http.post(
            "$baseUrl/functions/v1/diag-report",
            headers = listOf(
                "apikey" to apiKey,
                "authorization" to "Bearer $apiKey",
                "content-type" to "application/json",
            ),
            body = body.toString().toByteArray(),
        )
        val reply = runCatching { Json.parseToJsonElement(response.text) as? JsonObject }.getOrNull()
        strOrNull(reply, "error")?.let { throw AnonymousReportRefused(it) }
        if (response.status !in 200..299) throw IOException("diag-report: HTTP ${response.status}")
        return reply ?: throw IOException("diag-report: no JSON reply")
    }

    /** A status and body read from one HTTP exchange. */
    class Response(val status: Int, val text: String)

    /** Plain HTTP calls with byte bodies. */
    class Http {
        fun put(url: String, headers: List<Pair<String, String>>, body: ByteArray): Response =
            send("PUT", url, headers, body)

        fun post(url: String, headers: List<Pair<String, String>>, body: ByteArray): Response =
            send("POST", url, headers, body)

        private fun send(method: String, url: String, headers: List<Pair<String, String>>, body: ByteArray): Response {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                connection.doOutput = true
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.setFixedLengthStreamingMode(body.size)
                connection.outputStream.use { it.write(body) }
                val status = connection.responseCode
                val stream = if (status in 200..299) connection.inputStream else connection.errorStream
                return Response(status, stream?.use { it.readBytes().decodeToString() }.orEmpty())
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {
        /** The string value of [key] in [json], or null when it is absent or not a string. */
        fun strOrNull(json: JsonObject?, key: String): String? =
            (json?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content
    }
}
