/*
 * Abstracts this device's save files: resolve a SyncedGame to a LocalSave, then test, read, date,
 * back up, overwrite or delete it.
 */
package com.k2.consolelauncher.romm.saves

import java.io.IOException

internal interface LocalSaves {
    fun toLocalSave(game: SyncedGame): LocalSave?

    fun exists(save: LocalSave): Boolean

    fun readBytes(save: LocalSave): ByteArray

    fun lastModified(save: LocalSave): Long

    @Throws(IOException::class)
    fun backup(save: LocalSave)

    fun writeBytes(save: LocalSave, bytes: ByteArray)

    fun delete(save: LocalSave)
}
