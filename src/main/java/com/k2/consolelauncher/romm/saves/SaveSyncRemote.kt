package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.NegotiateRequest

/**
 * Seam over the RomM save operations the sync engine uses.
 * Results are returned untyped as `Any`.
 */
internal interface SaveSyncRemote {
    /**
     * Every result is untyped, so callers must check the runtime type before using a value.
     */
    suspend fun negotiate(request: NegotiateRequest): Any
    suspend fun getSaveLink(romId: Int, fileName: String, saveId: Int?): Any
    suspend fun fetchSaveLinks(romId: Int): Any
    /**
     * Only this upload takes both a platform and a server file name. uploadSave takes no session
     * or hash.
     */
    suspend fun uploadSaveWithHash(
        romId: Int, platform: String?, fileName: String,
        sessionId: String, hash: String, serverFileName: String,
        data: ByteArray,
    ): Any
    suspend fun uploadSaveInSession(
        romId: Int, sessionId: String, fileName: String,
        hash: String, data: ByteArray,
    ): Any
    suspend fun uploadSave(
        romId: Int, platform: String?, fileName: String,
        data: ByteArray,
    ): Any
    /**
     * The session id is an Int here but a String in the upload calls.
     */
    suspend fun deleteSave(romId: Int, saveId: Int, sessionId: Int): Any
}
