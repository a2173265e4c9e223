package com.k2.consolelauncher.report

import com.k2.consolelauncher.core.data.report.AnonymousReportGateway
import com.k2.consolelauncher.core.data.report.AnonymousReportRefused
import com.k2.consolelauncher.core.domain.BuiltReport
import com.k2.consolelauncher.core.domain.ReportSendResult
import unnamed.ExceptionThrowers
import unnamed.JsonArray
import unnamed.JsonElement
import unnamed.JsonElements
import unnamed.JsonObject
import unnamed.JsonObjectBuilder
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.withCoroutineContext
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

    override val canUpload: Boolean
        get() = true

    override suspend fun upload(report: BuiltReport, bytes: ByteArray): ReportSendResult {
        // A report without meta is never sent; it fails before any network call or size check.
        val meta = report.meta ?: return ReportSendResult.FAILED
        return try {
            withCoroutineContext(dispatcher) {
                // 26214400 bytes is 25 MiB (25 * 1024 * 1024); empty or larger files are refused
                // as "bad_file", which maps to FAILED below.
                if (bytes.isEmpty() || bytes.size > 26214400) {
                    throw AnonymousReportRefused("bad_file")
                }
                val installId = gateway.installId()
                val categoryCode = meta.category

                // Reserve a slot and get an upload ticket.
                val prepare = JsonObjectBuilder(3)
                prepare.put(JsonElements.ofString("prepare"), "action")
                prepare.put(JsonElements.ofString(installId), "install_id")
                prepare.put(JsonElements.ofString(categoryCode), "category")
                prepare.put(JsonElements.ofNumber(bytes.size.toLong()), "size")
                // Lowercase hex SHA-256 of the exact bytes uploaded, two characters per byte, 64
                // in all.
                prepare.put(
                    JsonElements.ofString(
                        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) },
                    ),
                    "sha256",
                )
                prepare.put(JsonElements.ofString(meta.appVersion), "app_version")
                prepare.put(JsonElements.ofString(meta.deviceModel), "device_model")
                prepare.put(JsonElements.ofString(meta.buildType), "build_type")
                prepare.put(JsonElements.ofString(meta.note), "note")
                val sections = ArrayList<JsonElement>()
                meta.sections.forEach { sections.add(JsonElements.ofString(it)) }
                prepare.put(JsonArray(sections), "sections")
                prepare.put(JsonElements.ofString(meta.code), "code")
                // The prepare reply must carry code, path and token; a missing one throws
                // IOException and the result is FAILED.
                val ticket = gateway.sendDiagReport(JsonObject(prepare.content))
                val code = AnonymousReportGateway.strOrNull(ticket, "code")
                    ?: ExceptionThrowers.throwIOException("diag-report: no code")
                val path = AnonymousReportGateway.strOrNull(ticket, "path")
                    ?: ExceptionThrowers.throwIOException("diag-report: no path")
                val token = AnonymousReportGateway.strOrNull(ticket, "token")
                    ?: ExceptionThrowers.throwIOException("diag-report: no token")

                // The path and token from the ticket are inserted as given, without URL encoding.
                val uploadUrl = "${gateway.baseUrl}/storage/v1/object/upload/sign/" +
                    "diag-reports/$path?token=$token"
                // x-upsert lets the PUT overwrite an object already stored at this path, so a
                // retry to the same path does not fail on a conflict.
                val uploadedStatus = gateway.http.put(
                    uploadUrl,
                    headers = listOf(
                        "apikey" to gateway.apiKey,
                        "x-upsert" to "true",
                        "content-type" to "application/zip",
                    ),
                    body = bytes,
                ).status
                // Any non-2xx status aborts before finish is sent, so the slot is never marked
                // finished.
                if (uploadedStatus !in 200..299) {
                    ExceptionThrowers.throwIOException("report upload failed: $uploadedStatus")
                }

                val finish = LinkedHashMap<String, JsonElement>()
                finish["action"] = JsonElements.ofString("finish")
                finish["install_id"] = JsonElements.ofString(installId)
                finish["code"] = JsonElements.ofString(code)
                // Finish is sent only after a successful upload; if it throws, the whole attempt
                // counts as failed even though the file is stored.
                gateway.sendDiagReport(JsonObject(finish))
                code
            }
            ReportSendResult.SENT
        } catch (refused: AnonymousReportRefused) {
            // Only the rate and quota refusal codes get their own results; every other refusal
            // code is FAILED.
            when (refused.code) {
                "rate_limited" -> ReportSendResult.RATE_LIMITED
                "quota_exceeded" -> ReportSendResult.QUOTA_FULL
                else -> ReportSendResult.FAILED
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException and ConnectException subclass IOException, so they must be
            // caught before it to report OFFLINE.
            ReportSendResult.OFFLINE
        } catch (e: ConnectException) {
            ReportSendResult.OFFLINE
        } catch (e: IOException) {
            ReportSendResult.FAILED
        }
    }
}
