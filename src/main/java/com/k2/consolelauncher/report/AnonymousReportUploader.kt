/*
 * Sends one packaged report in three network steps, run on the injected dispatcher. First a
 * prepare call to the gateway returns a code, path and token. Next the raw bytes are PUT to the
 * signed storage URL built from that path and token. Last a finish call quotes the code. Refusals
 * and I/O errors end as a ReportSendResult rather than an exception.
 */
package com.k2.consolelauncher.report

import com.k2.consolelauncher.core.data.report.AnonymousReportGateway
import com.k2.consolelauncher.core.data.report.AnonymousReportRefused
import com.k2.consolelauncher.core.domain.BuiltReport
import com.k2.consolelauncher.core.domain.ReportSendResult
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.security.MessageDigest

/**
 * Uploads reports anonymously: reserves an upload slot through the gateway, uploads the
 * file to the signed storage path, then marks the upload finished.
 */
class AnonymousReportUploader(
    private val gateway: AnonymousReportGateway,
    private val dispatcher: CoroutineDispatcher,
) : ReportUploader {

    /**
     * Always true, so callers can treat this uploader as able to make real uploads.
     */
    override val canUpload: Boolean
        get() = true

    override suspend fun upload(report: BuiltReport, bytes: ByteArray): ReportSendResult {
        // A report without metadata is answered FAILED before any network call, since the prepare
        // request needs its fields.
        val meta = report.meta ?: return ReportSendResult.FAILED
        return try {
            withContext(dispatcher) {
                // Empty files and files over 26214400 bytes are refused locally with code
                // bad_file, which the catch below maps to FAILED.
                if (bytes.isEmpty() || bytes.size > 26214400) {
                    throw AnonymousReportRefused("bad_file")
                }
                // The same install id goes into both the prepare and the finish request.
                val installId = gateway.installId()
                val categoryCode = meta.category

                // Reserve a slot and get an upload ticket.
                val prepare = LinkedHashMap<String, JsonElement>()
                // LinkedHashMap keeps keys in insertion order, so the JSON object lists them in
                // the order written here.
                prepare["action"] = JsonPrimitive("prepare")
                prepare["install_id"] = JsonPrimitive(installId)
                prepare["category"] = JsonPrimitive(categoryCode)
                prepare["size"] = JsonPrimitive(bytes.size.toLong())
                // Lowercase hex SHA-256 of the whole file: each byte becomes two digits, so the
                // value is always 64 characters.
                prepare["sha256"] = JsonPrimitive(
                    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) },
                )
                prepare["app_version"] = JsonPrimitive(meta.appVersion)
                prepare["device_model"] = JsonPrimitive(meta.deviceModel)
                prepare["build_type"] = JsonPrimitive(meta.buildType)
                prepare["note"] = JsonPrimitive(meta.note)
                val sections = ArrayList<JsonElement>()
                meta.sections.forEach { sections.add(JsonPrimitive(it)) }
                prepare["sections"] = JsonArray(sections)
                prepare["code"] = JsonPrimitive(meta.code)
                val ticket = gateway.sendDiagReport(JsonObject(prepare))
                // A ticket missing code, path or token throws IOException and ends as FAILED, and
                // the upload is never attempted.
                val code = AnonymousReportGateway.strOrNull(ticket, "code")
                    ?: throw IOException("diag-report: no code")
                val path = AnonymousReportGateway.strOrNull(ticket, "path")
                    ?: throw IOException("diag-report: no path")
                val token = AnonymousReportGateway.strOrNull(ticket, "token")
                    ?: throw IOException("diag-report: no token")

                // The path and token from the ticket are spliced into the URL as received.
                val uploadUrl = "${gateway.baseUrl}/storage/v1/object/upload/sign/" +
                    "diag-reports/$path?token=$token"
                // Setting x-upsert to true lets the PUT replace an object already stored at that
                // path.
                val uploadedStatus = gateway.http.put(
                    uploadUrl,
                    headers = listOf(
                        "apikey" to gateway.apiKey,
                        "x-upsert" to "true",
                        "content-type" to "application/zip",
                    ),
                    body = bytes,
                ).status
                // Any status outside 200..299, such as 403 or 500, becomes an IOException and so
                // FAILED, and finish is not sent.
                if (uploadedStatus !in 200..299) {
                    throw IOException("report upload failed: $uploadedStatus")
                }

                val finish = LinkedHashMap<String, JsonElement>()
                finish["action"] = JsonPrimitive("finish")
                finish["install_id"] = JsonPrimitive(installId)
                finish["code"] = JsonPrimitive(code)
                // The finish response is not read; only an exception from this call changes the
                // outcome.
                gateway.sendDiagReport(JsonObject(finish))
                code
            }
            ReportSendResult.SENT
        } catch (refused: AnonymousReportRefused) {
            // Refusals map by code: rate_limited and quota_exceeded get their own results, and
            // anything else, including the local bad_file, is FAILED.
            when (refused.code) {
                "rate_limited" -> ReportSendResult.RATE_LIMITED
                "quota_exceeded" -> ReportSendResult.QUOTA_FULL
                else -> ReportSendResult.FAILED
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException and ConnectException are IOException subclasses, so they are
            // caught before the generic IOException to yield OFFLINE; exception types not listed
            // here propagate.
            ReportSendResult.OFFLINE
        } catch (e: ConnectException) {
            ReportSendResult.OFFLINE
        } catch (e: IOException) {
            ReportSendResult.FAILED
        }
    }
}
