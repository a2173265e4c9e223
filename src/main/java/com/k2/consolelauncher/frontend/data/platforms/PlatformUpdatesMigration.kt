/*
 * Moves platform JSON files named in an index from the imports directory into the updates
 * directory. run calls migrate and logs any exception instead of rethrowing it. migrate decodes
 * the index, skips entries whose file is absent or fails isDownloaded, and passes the rest to
 * move, which deletes a source only after its content is confirmed in updates.
 */
package com.k2.consolelauncher.frontend.data.platforms

import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString

private const val TAG = "PlatformUpdatesMigration"

class PlatformUpdatesMigration(
    private val imports: PlatformFile,
    private val updates: PlatformFile,
) {
    suspend fun run() {
        try {
            migrate()
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, TAG, "Console list migration stopped; nothing was lost", e)
        }
    }

    private suspend fun migrate() {
        val indexFile = imports.findByName(INDEX_FILENAME)
        // Without a readable index file there is nothing to migrate, so the method returns
        // quietly.
        if (indexFile == null || !indexFile.exists() || indexFile.isDirectory()) return

        val indexJson = indexFile.readString()
        // An index that fails to decode ends the migration without logging, and no files are
        // touched.
        val index = try {
            sharedLazy.decodeFromString(PlatformIndex.serializer(), indexJson)
        } catch (e: Exception) {
            return
        }

        var allMoved = true
        index.platformList.forEach { entry ->
            val file = imports.findByName(entry.filename) ?: return@forEach
            // Entries whose file is missing or not judged downloaded stay in imports and do not
            // clear allMoved; only a failed move does.
            if (!file.exists() || !isDownloaded(file, entry)) return@forEach
            if (!move(file, entry.filename)) allMoved = false
        }

        // The index itself is moved last, and only when no platform file failed to move.
        if (allMoved) {
            move(indexFile, INDEX_FILENAME)
        }
    }

    // A platform file counts as downloaded when its revision matches the index
    // and re-encoding it yields exactly the stored JSON.
    private suspend fun isDownloaded(file: PlatformFile, entry: PlatformIndex.PlatformEntry): Boolean =
        try {
            if (file.isDirectory()) {
                false
            } else {
                val json = file.readString()
                val platform = sharedLazy.decodeFromString(PlatformInfo.serializer(), json)
                // The re-encode check rejects a file that decodes but whose text differs from what
                // the serializer would write.
                platform.revisionNumber == entry.revisionNumber.toLong() &&
                    sharedLazy.encodeToString(PlatformInfo.serializer(), platform) == json
            }
        } catch (e: Exception) {
            false
        }

    private suspend fun move(source: PlatformFile, filename: String): Boolean =
        try {
            val content = source.readString()
            val existing = updates.findByName(filename)
            // An existing target is never overwritten. Matching content counts as already moved
            // and the source is deleted; different content or a directory leaves both in place and
            // reports failure.
            if (existing != null && existing.exists()) {
                if (existing.isDirectory()) {
                    false
                } else if (existing.readString() == content) {
                    source.delete()
                    true
                } else {
                    false
                }
            } else {
                val target = createChildFile(filename, "application/json", updates)
                target.writeString(content)
                // Reading the written file back confirms the write before the source is deleted,
                // so a failed write leaves the original in imports.
                if (target.readString() == content) {
                    source.delete()
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, TAG, "Could not move $filename", e)
            false
        }

    companion object {
        private const val INDEX_FILENAME = "index.json"
    }
}
