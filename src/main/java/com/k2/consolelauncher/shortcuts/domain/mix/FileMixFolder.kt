/*
 * Implements MixFolder on a plain directory, resolving every name as a child of dir. Images are
 * written to a .part staging file from partFile and then moved into place by moveIn. The ledger is
 * written to .generated.json.part and renamed over .generated.json, and quarantine renames the
 * ledger to .generated.json.corrupt.
 */
package com.k2.consolelauncher.shortcuts.domain.mix

import java.io.File
import java.io.IOException
import java.nio.file.FileAlreadyExistsException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/** Filesystem-backed mixes folder. Files are compared by their normalized absolute location. */
class FileMixFolder(val dir: File) : MixFolder {
    override fun stat(name: String): MixFileStat? {
        val file = File(dir, name)
        // A missing file gives null rather than a zero-size stat, so callers can tell absent from
        // empty.
        if (!file.exists()) return null
        return MixFileStat(file.length(), file.lastModified())
    }

    override fun isSameFile(name: String, path: String): Boolean {
        val address = File(path).absoluteFile
            .normalize()
        // The match is textual after making both paths absolute and normalized, so dir/./a.png
        // equals dir/a.png, but symbolic links are not resolved.
        return address == File(dir, name).absoluteFile.normalize()
    }

    override suspend fun moveIn(tempFile: File, name: String, replace: Boolean): Boolean {
        val target = File(dir, name)
        return if (replace) {
            Files.move(tempFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } else {
            try {
                Files.move(tempFile.toPath(), target.toPath())
                true
            } catch (_: FileAlreadyExistsException) {
                false
            }
        }
    }

    override fun readLedger(): String? {
        val file = File(dir, ".generated.json")
        return if (file.exists()) file.readText() else null
    }

    override fun writeLedger(json: String): Boolean {
        val temp = File(dir, ".generated.json.part")
        return try {
            if (!dir.isDirectory && !dir.mkdirs()) return false
            temp.writeText(json)
            // If writeText fails partway, only the temp file is damaged and the previous ledger
            // stays intact.
            Files.move(
                temp.toPath(),
                File(dir, ".generated.json").toPath(),
                StandardCopyOption.REPLACE_EXISTING,
            )
            true
        } catch (_: IOException) {
            temp.delete()
            false
        }
    }

    override fun quarantine() {
        try {
            Files.move(
                File(dir, ".generated.json").toPath(),
                File(dir, ".generated.json" + ".corrupt").toPath(),
                StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (_: IOException) {
            // ignored
        }
    }

    override fun partFile(name: String): File {
        dir.mkdirs()
        return File(dir, "$name.part")
    }
}
