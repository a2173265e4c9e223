package com.k2.consolelauncher.romm.saves

import java.io.File
import java.io.IOException

/** The [LocalSaves] backed by the files that the [SaveLocator] finds. */
internal class FileLocalSaves(
    private val locator: SaveLocator,
    private val emulator: String,
) : LocalSaves {

    /**
     * Null when the locator finds no file; the id is the file's path, which every other method
     * reopens.
     */
    override fun toLocalSave(game: SyncedGame): LocalSave? =
        locator.locate(game)?.let { file ->
            LocalSave(id = file.path, game = game, emulator = emulator, fileName = file.name)
        }

    /**
     * False for a directory or a missing file, so a located but not yet written save does not
     * count.
     */
    override fun exists(save: LocalSave): Boolean = File(save.id).isFile

    override fun readBytes(save: LocalSave): ByteArray = File(save.id).readBytes()

    override fun lastModified(save: LocalSave): Long = File(save.id).lastModified()

    @Throws(IOException::class)
    override fun backup(save: LocalSave) {
        val live = File(save.id)
        // The backup sits beside the live file with ".bak" appended and replaces any earlier
        // backup.
        val backup = File(live.parentFile, live.name + ".bak")
        live.copyTo(backup, overwrite = true)
        // A copy whose length differs from the live file is reported as an IOException.
        if (backup.length() != live.length()) {
            throw IOException("the backup of " + live.name + " is incomplete")
        }
    }

    override fun writeBytes(save: LocalSave, bytes: ByteArray) {
        val live = File(save.id)
        // Creates missing parent folders so the first write of a save has somewhere to land.
        live.parentFile?.mkdirs()
        // Write beside the live file and only rename over it once the write finished, so a
        // reader never sees a half-written save.
        val part = File(live.parentFile, live.name + ".tmp")
        part.writeBytes(bytes)
        // On a failed rename the temporary file is removed and the live file is left as it was.
        if (!part.renameTo(live)) {
            part.delete()
            throw IOException("could not replace " + live.name)
        }
    }

    override fun delete(save: LocalSave) {
        // The result of delete is ignored, so deleting a missing file does nothing.
        File(save.id).delete()
    }
}
