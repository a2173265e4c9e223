package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.NegotiateRequest
import com.k2.consolelauncher.romm.api.NegotiateResponse
import com.k2.consolelauncher.romm.api.UserAsset

/**
 * Seam over the RomM save operations the sync engine uses.
 */
internal interface SaveSyncRemote {
    suspend fun negotiate(request: NegotiateRequest): NegotiateResponse

    /** The content of save [saveId], fetched for [deviceId] within session [sessionId]. */
    suspend fun getSaveLink(saveId: Int, deviceId: String?, sessionId: Int?): ByteArray

    /** The content of state [stateId]. */
    suspend fun fetchSaveLinks(stateId: Int): ByteArray

    /**
     * A new save of [romId]; only this upload takes both an emulator slot and a content hash.
     * uploadSave takes no session or hash.
     */
    suspend fun uploadSaveWithHash(
        romId: Int, emulator: String, slot: String?,
        deviceId: String?, contentHash: String, fileName: String,
        bytes: ByteArray,
    ): UserAsset

    /** New content for the existing save [saveId]. */
    suspend fun uploadSaveInSession(
        saveId: Int, deviceId: String?, contentHash: String,
        fileName: String, bytes: ByteArray,
    ): UserAsset

    /** A new save state of [romId]. */
    suspend fun uploadSave(
        romId: Int, emulator: String, fileName: String,
        bytes: ByteArray,
    ): UserAsset

    /**
     * Completes sync session [sessionId] with the counts of applied and failed operations.
     */
    suspend fun deleteSave(sessionId: Int, uploaded: Int, failed: Int)
}
