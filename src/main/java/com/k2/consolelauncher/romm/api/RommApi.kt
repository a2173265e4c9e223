package com.k2.consolelauncher.romm.api

import com.k2.consolelauncher.romm.auth.certificateRejected
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The client for RomM's HTTP API.
 *
 * It deals in structured failures, never raw statuses: errors surface as the cases of
 * [RommFailure], reached through [RommException].
 *
 * Every request is logged through [RommLog] - method, path, status, timing - but no token or
 * credential is ever sent to the log.
 */
class RommApi(
    val http: HttpClient,
    val serverUrl: RommServerUrl,
    /** Supplies the current access token for authenticated requests. Null means no bearer header. */
    val tokenProvider: () -> String? = { null },
    val log: RommLog = RommLog.Noop,
    /** Socket watchdog for a ROM download, in milliseconds - see [downloadFile]. */
    val downloadWatchdogMillis: Long = DOWNLOAD_WATCHDOG_MILLIS,
) {

    fun close() = http.close()

    // region core

    /**
     * Sends a request to [path] on the server.
     *
     * [authenticated] decides whether the bearer header is attached - the auth endpoints are called
     * *before* there is a token.
     */
    suspend fun execute(
        method: HttpMethod,
        path: List<String>,
        query: List<Pair<String, String>> = emptyList(),
        authenticated: Boolean = true,
        body: String? = null,
        contentType: ContentType? = null,
        multipart: MultiPartFormDataContent? = null,
    ): HttpResponse =
        executeUrl(method, serverUrl.build(path, query).toString(), authenticated, body, contentType, multipart)

    /**
     * Sends a request and returns the response. A rejected certificate and a network error become
     * a [RommException]; any other failure is rethrown as is.
     */
    suspend fun executeUrl(
        method: HttpMethod,
        urlString: String,
        authenticated: Boolean,
        body: String?,
        type: ContentType?,
        multipart: MultiPartFormDataContent?,
    ): HttpResponse {
        // Measured before the request so the logged time covers connecting and waiting for the
        // status line, not only the call's return.
        val start = System.nanoTime()
        try {
            val response = http.request {
                this.method = method
                url(urlString)
                addAuthHeader(authenticated)
                // A multipart body wins over a string body; when both are given the string and its
                // content type are ignored.
                if (multipart != null) {
                    setBody(multipart)
                } else if (body != null) {
                    if (type != null) contentType(type)
                    setBody(body)
                }
            }
            logRequest(method, urlString, response.status.value, start)
            return response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A rejected certificate gets its own failure, never the generic network one.
            val cert = e.certificateRejected()
            if (cert != null) {
                log.log("${method.value} ${logPath(urlString)} -> certificate rejected")
                throw RommException(RommFailure.Certificate(cert.certificate, cert.changed), e)
            }
            if (e is IOException) {
                log.log("${method.value} ${logPath(urlString)} -> network error")
                throw RommException(RommFailure.Network(e.message ?: e.toString()), e)
            }
            // Anything that is neither a rejected certificate nor an IOException reaches the
            // caller unchanged, not as a RommException.
            throw e
        }
    }

    /**
     * Reads the body and, for any non-success status, throws the mapped [RommFailure].
     *
     * With [readBody] false a successful response is left unread and "" is returned.
     * A body that cannot be read counts as "".
     */
    suspend fun failIfError(response: HttpResponse, readBody: Boolean): String {
        val code = response.status.value
        // The body is always read on failure, because the error mapping needs the server's text
        // even when the caller asked not to read it.
        val text = if (!readBody && response.status.isSuccess()) {
            ""
        } else {
            // An unreadable error body still yields a RommFailure from the status code alone,
            // rather than masking it with a read error.
            runCatching { response.bodyAsText() }.getOrDefault("")
        }
        if (!response.status.isSuccess()) throw RommException(RommFailure.fromResponse(code, text))
        return text
    }

    /** GETs [path] and returns the raw bytes. */
    suspend fun getBytes(path: List<String>, query: List<Pair<String, String>>): ByteArray {
        val response = execute(HttpMethod.Get, path, query)
        // Reading the body is skipped here so that the bytes stay available for bodyAsBytes below.
        failIfError(response, readBody = false)
        return response.bodyAsBytes()
    }

    /** Deserialises a JSON body, mapping a shape mismatch to [RommFailure.Malformed]. */
    fun <T> decode(deserializer: DeserializationStrategy<T>, body: String): T =
        try {
            // Only SerializationException is mapped; every typed wrapper decodes through here.
            json.decodeFromString(deserializer, body)
        } catch (e: SerializationException) {
            throw RommException(RommFailure.Malformed(e.message ?: "unreadable response"), e)
        }

    fun HttpRequestBuilder.addAuthHeader(authenticated: Boolean) {
        if (authenticated) {
            // The provider is asked on every request, so a refreshed token is picked up without
            // rebuilding the client. A null token sends the request without a bearer header, not
            // as a failure.
            val token = tokenProvider()
            if (token != null) headers.append(HttpHeaders.Authorization, "Bearer $token")
        }
    }

    /** Logs path only - never the query string, and obviously never credentials. */
    fun logRequest(method: HttpMethod, url: String, status: Int, startNanos: Long) {
        val line = "${method.value} ${logPath(url)} -> $status ${(System.nanoTime() - startNanos) / 1_000_000L} ms"
        log.log(line)
    }

    /** The path of [url], without scheme, host and query string. */
    fun logPath(url: String): String {
        val path = url.substringAfter("://").substringAfter('/', "")
        return "/" + path.substringBefore('?')
    }

    // endregion

    // region typed wrappers

    suspend fun heartbeat(): Heartbeat {
        val response = execute(HttpMethod.Get, listOf("api", "heartbeat"), emptyList(), authenticated = false)
        return decode(Heartbeat.serializer(), failIfError(response, readBody = true))
    }

    suspend fun me(): RommUser {
        val response = execute(HttpMethod.Get, listOf("api", "users", "me"), emptyList(), authenticated = true)
        return decode(RommUser.serializer(), failIfError(response, readBody = true))
    }

    /** Asks for a token with username and password, as a form-encoded password grant. */
    suspend fun getToken(username: String, password: String): JwtPair {
        // "me.write" is requested on top of DEFAULT_SCOPES for the password grant only; the
        // scopes travel space-separated in one form field.
        val scopes = DEFAULT_SCOPES + "me.write"
        val path = listOf("api", "token")
        // Each value is form-encoded on its own so that '&', '=' or spaces in a username or
        // password cannot split the form into extra fields.
        val user = URLEncoder.encode(username, "UTF-8")
        val pass = URLEncoder.encode(password, "UTF-8")
        val scope = URLEncoder.encode(scopes.joinToString(" "), "UTF-8")
        return sendForm("grant_type=password&username=$user&password=$pass&scope=$scope", path)
    }

    /** POSTs a form-encoded body without a bearer header and decodes the token pair it answers with. */
    suspend fun sendForm(form: String, path: List<String>): JwtPair {
        val response = execute(
            HttpMethod.Post,
            path,
            authenticated = false,
            body = form,
            contentType = ContentType.Application.FormUrlEncoded,
        )
        return decode(JwtPair.serializer(), failIfError(response, readBody = true))
    }

    suspend fun platforms(): List<Platform> {
        val response = execute(HttpMethod.Get, listOf("api", "platforms"), emptyList(), authenticated = true)
        return decode(ListSerializer(Platform.serializer()), failIfError(response, readBody = true))
    }

    /** One page of the library. */
    suspend fun roms(
        limit: Int,
        offset: Int,
        platformIds: List<Int>,
        updatedAfter: String?,
        withFiles: Boolean,
    ): RomPage {
        val query = mutableListOf(
            "limit" to limit.toString(),
            "offset" to offset.toString(),
            "order_by" to "name",
        )
        // Each platform id is a separate repeated "platform_ids" pair, not one comma-joined value;
        // an empty list adds none and so does not filter by platform.
        platformIds.forEach { query.add("platform_ids" to it.toString()) }
        if (updatedAfter != null) query.add("updated_after" to updatedAfter)
        if (withFiles) query.add("with_files" to "true")
        // Leave out the index and filter extras.
        query += listOf(
            "with_char_index" to "false",
            "with_filter_values" to "false",
            "with_rom_id_index" to "false",
        )
        val response = execute(HttpMethod.Get, listOf("api", "roms"), query, authenticated = true)
        return decode(RomPage.serializer(), failIfError(response, readBody = true))
    }

    /**
     * Downloads one ROM file, streaming.
     *
     * [fileName] travels as ONE path element. With [rangeStart] above 0 the download resumes from
     * that byte, and [ifRange] is sent along with the range. [onResponse] is handed the response to
     * stream from.
     */
    suspend fun <T> downloadFile(
        romId: Int,
        fileName: String,
        rangeStart: Long?,
        ifRange: String?,
        onResponse: suspend (HttpResponse) -> T,
    ): T {
        // The file name is one element of the path list, so a '/' inside it does not add path
        // segments.
        val fileUrl = serverUrl.build(
            listOf("api", "roms", romId.toString(), "files", "content", fileName),
            emptyList(),
        )
        val statement = http.prepareRequest {
            method = HttpMethod.Get
            url.takeFrom(fileUrl)
            addAuthHeader(authenticated = true)
            // No cap on the whole request; only a silent socket is cut off.
            timeout {
                requestTimeoutMillis = Long.MAX_VALUE
                socketTimeoutMillis = downloadWatchdogMillis
            }
            // Zero and null both mean a fresh download with no Range header; If-Range is only sent
            // together with a range.
            if (rangeStart != null && rangeStart > 0L) {
                header(HttpHeaders.Range, "bytes=$rangeStart-")
                if (ifRange != null) header(HttpHeaders.IfRange, ifRange)
            }
        }
        try {
            // The response is only valid inside this block; onResponse must finish streaming
            // before it returns, because the body is released afterwards.
            return statement.execute { response ->
                log.log("GET ${logPath(fileUrl.toString())} -> ${response.status.value}")
                // The status is not checked here, so onResponse sees error statuses and a full 200
                // answer to a range request and must handle them itself.
                onResponse(response)
            }
        } catch (e: RommException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // Only IOExceptions from the transfer or from onResponse become a network failure; any
            // other exception escapes unchanged.
            throw RommException(RommFailure.Network(e.message ?: e.toString()), e)
        }
    }

    /** Only the ids of the library's ROMs. */
    suspend fun romIds(): List<Int> {
        val response = execute(HttpMethod.Get, listOf("api", "roms", "identifiers"), emptyList(), authenticated = true)
        return decode(ListSerializer(Int.serializer()), failIfError(response, readBody = true))
    }

    /** One ROM as its full object. */
    suspend fun rom(id: Int): Rom {
        val response = execute(HttpMethod.Get, listOf("api", "roms", id.toString()), emptyList(), authenticated = true)
        return decode(Rom.serializer(), failIfError(response, readBody = true))
    }

    suspend fun collections(updatedAfter: String?): List<RommCollection> {
        val query = listOfNotNull(updatedAfter?.let { "updated_after" to it })
        val response = execute(HttpMethod.Get, listOf("api", "collections"), query, authenticated = true)
        return decode(
            ListSerializer(RommCollection.serializer()),
            failIfError(response, readBody = true),
        )
    }

    /** Only the ids of the collections. */
    suspend fun collectionIds(): List<Int> {
        val response = execute(
            HttpMethod.Get,
            listOf("api", "collections", "identifiers"),
            emptyList(),
            authenticated = true,
        )
        return decode(ListSerializer(Int.serializer()), failIfError(response, readBody = true))
    }

    /** Saved searches, as the server resolves them. */
    suspend fun smartCollections(): List<RommCollection> {
        val query = emptyList<Pair<String, String>>()
        val response = execute(HttpMethod.Get, listOf("api", "collections", "smart"), query, authenticated = true)
        return decode(
            ListSerializer(RommCollection.serializer()),
            failIfError(response, readBody = true),
        )
    }

    /** The server's generated groupings of the given [type]. */
    suspend fun virtualCollections(limit: Int, type: String): List<RommCollection> {
        val query = listOf(
            "type" to type,
            "limit" to limit.toString(),
        )
        val response = execute(HttpMethod.Get, listOf("api", "collections", "virtual"), query, authenticated = true)
        return decode(
            ListSerializer(RommCollection.serializer()),
            failIfError(response, readBody = true),
        )
    }

    /** The user's stored states, optionally only those of one ROM. */
    suspend fun states(romId: Int?): List<UserAsset> {
        val query = listOfNotNull(romId?.let { "rom_id" to it.toString() })
        val response = execute(HttpMethod.Get, listOf("api", "states"), query, authenticated = true)
        return decode(ListSerializer(UserAsset.serializer()), failIfError(response, readBody = true))
    }

    /** Uploads [bytes] as a multipart form under [fieldName], named [fileName]. */
    suspend fun upload(
        method: HttpMethod,
        path: List<String>,
        fieldName: String,
        fileName: String,
        bytes: ByteArray,
        query: List<Pair<String, String>>,
    ): UserAsset {
        val parts = formData {
            append(fieldName, bytes, Headers.build {
                // The file name goes into the header between double quotes, with backslashes and
                // quotes in it escaped so they cannot end the value early.
                val quotedName = fileName.replace("\\", "\\\\").replace("\"", "\\\"")
                append(HttpHeaders.ContentDisposition, "filename=\"$quotedName\"")
            })
        }
        val response = execute(method, path, query, multipart = MultiPartFormDataContent(parts))
        return decode(UserAsset.serializer(), failIfError(response, readBody = true))
    }

    // endregion

    // region devices and sync

    /** Registers the device this library syncs as. */
    internal suspend fun createDevice(request: DeviceCreateRequest): DeviceCreated {
        val body = json.encodeToString(DeviceCreateRequest.serializer(), request)
        val response = execute(
            HttpMethod.Post,
            listOf("api", "devices"),
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(DeviceCreated.serializer(), failIfError(response, readBody = true))
    }

    suspend fun devices(): List<DeviceRecord> {
        val response = execute(HttpMethod.Get, listOf("api", "devices"), emptyList(), authenticated = true)
        return decode(ListSerializer(DeviceRecord.serializer()), failIfError(response, readBody = true))
    }

    /** Turns RomM's remote install capability on or off for this device. */
    suspend fun setRemoteInstall(deviceId: String, enabled: Boolean): DeviceRecord {
        val path = listOf("api", "devices", deviceId)
        val body = buildJsonObject {
            putJsonObject("capabilities") { put("remote_install", enabled) }
        }.toString()
        val response = execute(
            HttpMethod.Patch,
            path,
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(DeviceRecord.serializer(), failIfError(response, readBody = true))
    }

    /** Claims the install requests queued for this device. */
    suspend fun claimInstalls(deviceId: String): List<InstallRequest> {
        // The claim is a POST with an empty JSON object rather than no body.
        val response = execute(
            HttpMethod.Post,
            listOf("api", "devices", deviceId, "installs", "claim"),
            authenticated = true,
            body = "{}",
            contentType = ContentType.Application.Json,
        )
        return decode(ListSerializer(InstallRequest.serializer()), failIfError(response, readBody = true))
    }

    /** Reports the [status] of one install request, with an optional [reason]. */
    suspend fun reportInstall(deviceId: String, installId: String, status: String, reason: String?): InstallRequest {
        val path = listOf("api", "devices", deviceId, "installs", installId)
        val body = buildJsonObject {
            put("status", status)
            // A null reason leaves the field out of the JSON entirely instead of sending null.
            if (reason != null) put("reason", reason)
        }.toString()
        val response = execute(
            HttpMethod.Patch,
            path,
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(InstallRequest.serializer(), failIfError(response, readBody = true))
    }

    suspend fun negotiate(request: NegotiateRequest): NegotiateResponse {
        val body = json.encodeToString(NegotiateRequest.serializer(), request)
        val response = execute(
            HttpMethod.Post,
            listOf("api", "sync", "negotiate"),
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(NegotiateResponse.serializer(), failIfError(response, readBody = true))
    }

    suspend fun completeSession(sessionId: Int, uploads: Int, downloads: Int): CompleteResponse {
        val path = listOf("api", "sync", "sessions", sessionId.toString(), "complete")
        val body = json.encodeToString(CompleteRequest.serializer(), CompleteRequest(uploads, downloads))
        val response = execute(
            HttpMethod.Post,
            path,
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(CompleteResponse.serializer(), failIfError(response, readBody = true))
    }

    // endregion

    // region device auth

    /** Starts the device-code flow. Unauthenticated: asking for a device code requires no login. */
    suspend fun deviceInit(request: DeviceInitRequest): DeviceInit {
        val body = json.encodeToString(DeviceInitRequest.serializer(), request)
        val response = execute(
            HttpMethod.Post,
            listOf("api", "auth", "device", "init"),
            authenticated = false,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(DeviceInit.serializer(), failIfError(response, readBody = true))
    }

    /**
     * Polls for a device code's outcome.
     *
     * "authorization_pending", "access_denied", "slow_down" and "expired_token" travel as HTTP 400
     * and are mapped to [DeviceTokenPoll]; any other 400 detail, and any other error status, is
     * thrown as a [RommException].
     */
    @Throws(RommException::class)
    suspend fun deviceToken(deviceCode: String): DeviceTokenPoll {
        val body = buildJsonObject { put("device_code", deviceCode) }.toString()
        val response = execute(
            HttpMethod.Post,
            listOf("api", "auth", "device", "token"),
            authenticated = false,
            body = body,
            contentType = ContentType.Application.Json,
        )
        // The body is read before looking at the status because both the success token and the 400
        // detail live in it.
        val text = response.bodyAsText()
        if (response.status.value == 200) {
            return DeviceTokenPoll.Approved(decode(DeviceToken.serializer(), text))
        }
        if (response.status.value != 400) {
            throw RommException(RommFailure.fromResponse(response.status.value, text))
        }
        // The cast assumes fromResponse maps every 400 to BadRequest; anything else would throw
        // ClassCastException rather than a RommException.
        val detail = (RommFailure.fromResponse(400, text) as RommFailure.BadRequest).detail
        // Only these four details count as poll outcomes; any other 400 detail is still raised as
        // a BadRequest failure.
        return when (detail) {
            "authorization_pending" -> DeviceTokenPoll.Pending
            "access_denied" -> DeviceTokenPoll.Denied
            "slow_down" -> DeviceTokenPoll.SlowDown
            "expired_token" -> DeviceTokenPoll.Expired
            else -> throw RommException(RommFailure.BadRequest(detail))
        }
    }

    suspend fun createClientToken(request: ClientTokenRequest): ClientToken {
        val body = json.encodeToString(ClientTokenRequest.serializer(), request)
        val response = execute(
            HttpMethod.Post,
            listOf("api", "client-tokens"),
            authenticated = true,
            body = body,
            contentType = ContentType.Application.Json,
        )
        return decode(ClientToken.serializer(), failIfError(response, readBody = true))
    }

    suspend fun deleteClientToken(id: Int) {
        val response = execute(HttpMethod.Delete, listOf("api", "client-tokens", id.toString()))
        // The body is read so that an error status can be mapped; a successful delete returns
        // nothing.
        failIfError(response, readBody = true)
    }

    // endregion

    companion object {
        /**
         * One minute without a byte on the socket ends a download.
         */
        private const val DOWNLOAD_WATCHDOG_MILLIS = 60_000L
    }
}
