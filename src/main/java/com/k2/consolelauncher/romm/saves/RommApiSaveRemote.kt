/*
 * Maps each SaveSyncRemote call onto a RommApi request: downloads go through getBytes with path
 * segments and query pairs, uploads through upload with an HTTP method, multipart field name and
 * query, and negotiate and deleteSave forward to single client calls.
 */
package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.NegotiateRequest
import com.k2.consolelauncher.romm.api.NegotiateResponse
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.UserAsset
import io.ktor.http.HttpMethod

/** [SaveSyncRemote] that sends every call through the [RommApi] client. */
internal class RommApiSaveRemote(private val api: RommApi) : SaveSyncRemote {

    override suspend fun negotiate(request: NegotiateRequest): NegotiateResponse =
        api.negotiate(request)

    /**
     * Fetches save saveId's content; a null deviceId or sessionId drops its query pair, so saveId
     * 7 with deviceId d1 gives segments api/saves/7/content and only device_id=d1.
     */
    override suspend fun getSaveLink(saveId: Int, deviceId: String?, sessionId: Int?): ByteArray =
        api.getBytes(
            listOf("api", "saves", saveId.toString(), "content"),
            listOfNotNull(
                deviceId?.let { "device_id" to it },
                sessionId?.let { "session_id" to it.toString() },
            ),
        )

    override suspend fun deleteSave(sessionId: Int, uploaded: Int, failed: Int) {
        api.completeSession(sessionId, uploaded, failed)
    }

    /**
     * POSTs the bytes to api/states under the stateFile field, with rom_id and emulator in the
     * query.
     */
    override suspend fun uploadSave(
        romId: Int,
        emulator: String,
        fileName: String,
        bytes: ByteArray,
    ): UserAsset = api.upload(
        HttpMethod.Post,
        path = listOf("api", "states"),
        fieldName = "stateFile",
        fileName = fileName,
        bytes = bytes,
        query = listOf(
            "rom_id" to romId.toString(),
            "emulator" to emulator,
        ),
    )

    /**
     * PUTs over existing save saveId; content_hash is always sent, device_id only when non-null.
     */
    override suspend fun uploadSaveInSession(
        saveId: Int,
        deviceId: String?,
        contentHash: String,
        fileName: String,
        bytes: ByteArray,
    ): UserAsset = api.upload(
        HttpMethod.Put,
        path = listOf("api", "saves", saveId.toString()),
        fieldName = "saveFile",
        fileName = fileName,
        bytes = bytes,
        query = listOfNotNull(
            deviceId?.let { "device_id" to it },
            "content_hash" to contentHash,
        ),
    )

    /**
     * POSTs a new save; slot and device_id are left out when null, while rom_id, emulator and
     * content_hash are always sent.
     */
    override suspend fun uploadSaveWithHash(
        romId: Int,
        emulator: String,
        slot: String?,
        deviceId: String?,
        contentHash: String,
        fileName: String,
        bytes: ByteArray,
    ): UserAsset = api.upload(
        HttpMethod.Post,
        path = listOf("api", "saves"),
        fieldName = "saveFile",
        fileName = fileName,
        bytes = bytes,
        query = listOfNotNull(
            "rom_id" to romId.toString(),
            "emulator" to emulator,
            slot?.let { "slot" to it },
            deviceId?.let { "device_id" to it },
            "content_hash" to contentHash,
        ),
    )

    /**
     * Fetches the content of state stateId, with no query pairs.
     */
    override suspend fun fetchSaveLinks(stateId: Int): ByteArray =
        api.getBytes(listOf("api", "states", stateId.toString(), "content"), emptyList())
}
