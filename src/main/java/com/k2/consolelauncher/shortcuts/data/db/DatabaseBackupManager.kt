/*
 * Keeps a sanitized SQLite copy of the launcher database on external media and provides helpers to
 * locate, list and check backup files. Change notifications from requestFlush pass through a
 * shared flow into a debounced collector started in init, which calls flushDebounced and then
 * exportBackup. backupNow and flushInBackground call exportBackup directly. Every snapshot,
 * whether exported or written by snapshotTo, goes through vacuumSnapshot, which copies the live
 * database and then deletes remote-folder shortcut rows. The companion functions need only a
 * Context or a File, so they work without a manager instance.
 */
package com.k2.consolelauncher.shortcuts.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.StatFs
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Mirrors the current database from internal app storage to app-specific external media storage.
 *
 * [exportBackup] writes through VACUUM INTO to a sibling temporary file, validates the SQLite
 * header and the schema version, and only then atomically replaces [backupFile]; any failed
 * attempt leaves the previous backup intact. External-storage availability is rechecked on every
 * export. [requestFlush] marks the backup dirty and wakes a 15-second debounce; for databases of
 * at least the policy's size threshold the export then also waits until the policy's minimum
 * interval since the last backup has passed. Exports and snapshots are serialized by a mutex.
 */
class DatabaseBackupManager(
    private val context: Context,
    val database: ShortcutDatabase,
    private val scope: CoroutineScope,
    private val databaseName: String = "console_launcher.db",
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val vacuumInto: (File) -> Unit = { destination ->
        database.openHelper.writableDatabase
            .query("VACUUM INTO '${destination.absolutePath.replace("'", "''")}'")
            .use { cursor ->
                cursor.moveToFirst()
            }
    },
    private val freeSpace: (File) -> Long = { file -> StatFs(file.path).availableBytes },
    private val clock: () -> Long = System::currentTimeMillis,
    private val policy: BackupPolicy = BackupPolicy(),
) {
    // Shared by exportBackup and snapshotTo so two VACUUM INTO runs or file moves never overlap on
    // the same destination.
    private val mutex = Mutex()
    // The one-slot extra buffer lets tryEmit succeed without suspending; debounce then merges
    // bursts of emissions into one flush.
    private val flushChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Read and written from different coroutines and threads; volatile makes a flag set by
    // requestFlush visible to the collector's export.
    @Volatile
    private var backupPending = false

    // Null until this instance exports successfully; flushDebounced then falls back to the backup
    // file's modification time.
    @Volatile
    private var lastBackupTime: Long? = null

    companion object {
        /**
         * Returns null when no external media directory is mounted; callers treat that as "skip
         * backup".
         */
        fun backupFile(context: Context, fileName: String): File? {
            val externalMedia = context.externalMediaDirs.firstOrNull() ?: return null
            return externalMedia.resolve("backup/$fileName")
        }

        /**
         * Lives in internal storage, unlike backups, so it stays available even when external
         * media is absent.
         */
        fun restoreDir(context: Context): File {
            return File(context.filesDir, "restore")
        }

        fun extractedDir(context: Context): File {
            return File(restoreDir(context), "extracted")
        }

        /**
         * Temporary files and files failing header or schema checks are dropped; the rest are
         * ordered newest first, with ties broken by larger size first.
         */
        fun previousBackups(context: Context): List<File> {
            val externalMedia = context.externalMediaDirs.firstOrNull() ?: return emptyList()
            val directory = externalMedia.resolve("backup/previous")
            return (directory.listFiles() ?: emptyArray())
                .filter { it.isFile && it.name.startsWith("console_launcher.db.") && !it.name.endsWith(".tmp") }
                .filter(::isValidBackup)
                .sortedWith(
                    compareByDescending<File> { it.lastModified() }
                        .thenByDescending { it.length() },
                )
        }

        /**
         * Builds a timestamped file name for a backup archive.
         */
        fun newBackupFileName(): String {
            // The pattern has minute resolution in the device's zone, so two calls within the same
            // minute produce the same name.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HHmm")
            val timestamp = Instant.ofEpochMilli(System.currentTimeMillis())
                .atZone(ZoneId.systemDefault())
                .format(formatter)
            return "console_launcher-$timestamp.zip"
        }

        fun isValidBackup(file: File): Boolean {
            // Rejects missing, non-regular and zero-length files before any read is attempted.
            if (!file.exists() || !file.isFile || file.length() <= 0L) return false
            return runCatching {
                val header = ByteArray(16)
                // A single read: if it returns fewer than 16 bytes, the size check below fails and
                // the file is rejected.
                val bytesRead = file.inputStream().use { input ->
                    input.read(header)
                }
                if (bytesRead != header.size || header.decodeToString() != "SQLite format 3\u0000") return false
                val schemaVersion = readSchemaVersion(file)
                // Files written by a newer schema than 6 are refused so an older build never
                // restores data it cannot read.
                if (schemaVersion > 6) {
                    ClLog.warn(
                        category = LogCategory.Storage,
                        tag = "DatabaseBackupManager",
                        message = "Backup ${file.absolutePath} has schema $schemaVersion; this build reads up to 6",
                    )
                    return false
                }
                true
            }
                .onFailure { throwable ->
                    ClLog.warn(
                        category = LogCategory.Storage,
                        tag = "DatabaseBackupManager",
                        message = "Backup validation failed for ${file.absolutePath}",
                        exception = throwable,
                    )
                }
                .getOrDefault(false)
        }

        /**
         * Reads the schema version stored at offset 60 of the SQLite header without opening the file
         * as a database. Returns 0 for a file shorter than 64 bytes.
         */
        fun readSchemaVersion(file: File): Int {
            val header = ByteArray(64)
            // Loops because one read may return fewer bytes than requested; a -1 result stops the
            // loop early at end of file.
            val bytesRead = file.inputStream().use { input ->
                var total = 0
                while (total < header.size) {
                    val read = input.read(header, total, header.size - total)
                    if (read < 0) break
                    total += read
                }
                total
            }
            if (bytesRead < header.size) return 0
            // ByteBuffer defaults to big-endian, so bytes 60 to 63 are combined with byte 60 as
            // the most significant byte.
            return ByteBuffer.wrap(header, 60, 4).int
        }
    }

    // A getter, so each access re-queries externalMediaDirs rather than caching a path.
    private val backupFile get() = backupFile(context, databaseName)

    /** Waits out the remaining minimum interval for large databases, then exports. */
    private suspend fun flushDebounced() {
        // The size check reads only the main database file, not the WAL, and applies only while a
        // backup is still pending.
        if (backupPending && context.getDatabasePath(databaseName).length() >= policy.largeDatabaseBytes) {
            val lastSuccessfulBackup = lastBackupTime ?: backupFile?.takeIf(File::exists)?.lastModified()
            val remainingDelay = lastSuccessfulBackup?.let {
                val elapsed = clock() - it
                // A negative elapsed time (clock earlier than the last backup) means no wait.
                // Otherwise, for example, with minIntervalMs 600000 and elapsed 200000, the wait
                // is 400000 ms.
                if (elapsed < 0L) 0L else (policy.minIntervalMs - elapsed).coerceAtLeast(0L)
            } ?: 0L
            if (remainingDelay > 0L) delay(remainingDelay)
        }
        // Not forced, so it does nothing when a backup already cleared the pending flag during the
        // delay.
        exportBackup(false)
    }

    private fun databaseSizeBytes(): Long {
        val databaseFile = context.getDatabasePath(databaseName)
        if (!databaseFile.exists()) return 0L
        // Adds the WAL size because uncheckpointed pages are part of what VACUUM INTO writes out.
        return databaseFile.length() + context.getDatabasePath("$databaseName-wal").length()
    }

    init {
        scope.launch {
            // collectLatest cancels a running flushDebounced when a newer debounced signal
            // arrives, so a pending interval wait restarts from the newest request.
            flushChannel.debounce(15_000L).collectLatest { flushDebounced() }
        }
    }

    suspend fun exportBackup(force: Boolean): Boolean = mutex.withLock {
        // Nothing to do counts as success; force bypasses this so backupNow always writes.
        if (!force && !backupPending) return true
        if (!context.getDatabasePath(databaseName).exists()) {
            // Clears the flag so later flushes do not keep retrying for a database that does not
            // exist.
            backupPending = false
            return false
        }

        val file = backupFile ?: run {
            ClLog.warn(
                category = LogCategory.Storage,
                tag = "DatabaseBackupManager",
                message = "Skipping backup; external media directory unavailable",
            )
            return false
        }
        file.parentFile?.mkdirs()

        // Written next to the target so the final move stays on the same filesystem, which an
        // atomic rename needs.
        val temporary = File(file.parentFile, "${file.name}.tmp")

        return runCatching {
            // Removes leftovers from an earlier interrupted attempt; VACUUM INTO fails if its
            // destination already exists.
            if (temporary.exists()) temporary.delete()

            // Requires twice the live size, because the temporary file and the existing backup
            // exist side by side until the move; for example, 10 MB of database plus 2 MB of WAL
            // needs 24 MB free.
            val availableSpaceError = checkFreeSpace(
                file = file.parentFile ?: file,
                requiredBytes = databaseSizeBytes() * 2,
            )
            if (availableSpaceError != null) {
                ClLog.warn(
                    category = LogCategory.Storage,
                    tag = "DatabaseBackupManager",
                    message = "Skipping backup; ${availableSpaceError.message}. Previous backup kept",
                )
                // withLock is inline, so this returns from exportBackup directly and the old
                // backup is left untouched.
                return false
            }

            vacuumSnapshot(temporary)
            // Validated before the move, so a bad snapshot raises here and is deleted in getOrElse
            // instead of replacing the good backup.
            if (!isValidBackup(temporary)) throw IllegalStateException("Backup snapshot is empty or invalid")
            try {
                Files.move(
                    temporary.toPath(),
                    file.toPath(),
                    StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING,
                )
            } catch (_: AtomicMoveNotSupportedException) {
                // Falls back to a plain replacing move when the filesystem cannot rename
                // atomically.
                Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
            // Cleared only after the move succeeds, so a failed export keeps the flag set for the
            // next flush.
            backupPending = false
            lastBackupTime = clock()
            ClLog.debug(
                category = LogCategory.Storage,
                tag = "DatabaseBackupManager",
                message = "Database backup exported to ${file.absolutePath}",
            )
            true
        }.getOrElse { throwable ->
            temporary.delete()
            ClLog.log(
                category = LogCategory.Storage,
                level = LogLevel.Error,
                tag = "DatabaseBackupManager",
                message = "Failed to export database backup",
                exception = throwable,
            )
            false
        }
    }

    fun flushInBackground() {
        // Runs a non-forced export, so it does nothing unless requestFlush or backupNow has marked
        // a backup pending.
        scope.launch(ioDispatcher) { exportBackup(false) }
    }

    fun requestFlush() {
        // Set before emitting so the debounced export sees a pending backup when it runs.
        backupPending = true
        flushChannel.tryEmit(Unit)
    }

    /**
     * Writes a VACUUM INTO snapshot of the current database to [file] and removes remote folder
     * shortcuts and their metadata from it.
     */
    private fun vacuumSnapshot(file: File) {
        vacuumInto(file)
        // A missing output or a file without the SQLite header is left as is; the caller's own
        // checks decide what that means.
        if (file.isFile) {
            val header = ByteArray(16)
            file.inputStream().use { input ->
                input.read(header)
            }
            if (header.toString(Charsets.US_ASCII) == "SQLite format 3\u0000") {
                // The cleanup runs only when the snapshot contains a table named shortcuts; an
                // open or query failure counts as "no such table".
                val isLegacy = try {
                    SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                        db.rawQuery(
                            "SELECT 1 FROM sqlite_master WHERE name = 'shortcuts'",
                            null,
                        ).use { it.moveToFirst() }
                    }
                } catch (_: SQLiteException) {
                    false
                }
                if (isLegacy) {
                    SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
                        val predicate = "(substr(id, 1, 14) = 'folder_remote_' OR substr(platform_id, 1, 14) = 'folder_remote_')"
                        // Metadata is deleted first because its subquery selects ids from
                        // shortcuts; deleting the shortcuts first would leave that metadata
                        // behind.
                        db.execSQL("DELETE FROM metadata WHERE id IN (SELECT id FROM shortcuts WHERE $predicate)")
                        db.execSQL("DELETE FROM shortcuts WHERE $predicate")
                    }
                }
            }
        }
    }

    /**
     * Writes a VACUUM INTO snapshot of the current database to [file]. Returns false when there is
     * no database or the snapshot failed; throws [NotEnoughSpaceException] when space is short.
     */
    suspend fun snapshotTo(file: File): Boolean = mutex.withLock {
        // Unlike exportBackup, this neither checks the backup flag nor clears it, and it skips
        // isValidBackup on the result.
        if (!context.getDatabasePath(databaseName).exists()) return false
        if (file.exists()) file.delete()
        file.parentFile?.mkdirs()

        // Needs only one copy's worth of space. The check sits outside runCatching, so the
        // exception reaches the caller instead of turning into false.
        checkFreeSpace(
            file = file.parentFile ?: file,
            requiredBytes = databaseSizeBytes(),
        )?.let { throw it }

        return runCatching { vacuumSnapshot(file) }
            .onFailure { throwable ->
                file.delete()
                ClLog.log(
                    category = LogCategory.Storage,
                    level = LogLevel.Error,
                    tag = "DatabaseBackupManager",
                    message = "Failed to snapshot database",
                    exception = throwable,
                )
            }
            .isSuccess
    }

    /** Returns null when at least [requiredBytes] are available, otherwise the error to propagate. */
    private fun checkFreeSpace(file: File, requiredBytes: Long): NotEnoughSpaceException? {
        // A failure while measuring space, such as StatFs throwing, counts as no space known, and
        // the exception then carries a null available count.
        val availableBytes = runCatching { freeSpace(file) }.getOrNull()
        if (availableBytes == null || availableBytes < requiredBytes) {
            return NotEnoughSpaceException(
                neededBytes = requiredBytes,
                availableBytes = availableBytes,
            )
        }
        return null
    }

    suspend fun backupNow() {
        // Marks pending before the forced export, so a failure leaves the flag set and a later
        // debounced flush retries.
        backupPending = true
        if (!exportBackup(true)) {
            // error throws IllegalStateException, so callers learn of the failure by exception
            // rather than by a return value.
            error("Database backup could not be written")
        }
    }

}
