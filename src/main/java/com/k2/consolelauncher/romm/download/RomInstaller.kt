package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.core.domain.games.RomFileSink
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import kotlinx.coroutines.ensureActive
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import io.ktor.utils.io.readAvailable

/**
 * Fetches the files of a [DownloadPlan] into the [RomFileSink], checks their size and MD5,
 * and hands back where they landed. A partial file already on disk is resumed: its bytes
 * are read back through the same digest before the rest is appended.
 */
class RomInstaller(
    val sink: RomFileSink,
    val fetcher: FileFetcher,
) {

    /**
     * The tag the server sent with each file's last download, keyed by file id. It is
     * handed back to the fetcher when a partial of that file is resumed.
     */
    val namesById = ConcurrentHashMap<Int, String>()

    /**
     * Delete what a cancelled run had already put down.
     */
    suspend fun cancel(plan: DownloadPlan?) {
        // A null plan deletes nothing.
        plan?.files?.forEach { sink.delete(it.path) }
    }

    suspend fun inspect(plan: DownloadPlan): Existing {
        var present = 0
        var same = 0
        for (file in plan.files) {
            if (sink.sizeOf(file.path) != null) {
                present++
                if (isSame(file)) same++
            }
        }
        // If every present file matches but some are missing, this falls through to Absent.
        if (present != 0) {
            // Every member is here and whole.
            if (same == plan.files.size) return Existing.AlreadyInstalled
            // Some files are here but differ from the plan.
            if (present > same) return Existing.Different
        }
        return Existing.Absent
    }

    suspend fun install(plan: DownloadPlan, onProgress: (Int, Long, Long) -> Unit): Installed {
        val uris = ArrayList<String>()
        val md5s = ArrayList<String>()
        var finished = 0L
        plan.files.forEachIndexed { i, file ->
            if (isSame(file)) {
                // Install fails if a file judged the same has no URI.
                uris += sink.uriOf(file.path) ?: error("${file.serverName} vanished")
                // Without a server md5, take the one of the file on disk.
                md5s += file.md5 ?: sink.md5Of(file.path) ?: ""
                finished += file.sizeBytes
                onProgress(i, file.sizeBytes, finished)
                return@forEachIndexed
            }
            val base = finished
            // base holds the bytes of the earlier files, so the total is cumulative. With files of
            // 10 and 20 bytes, 5 bytes into the second reports 15.
            val done = fetchVerified(file) { written -> onProgress(i, written, base + written) }
            uris += done.first
            md5s += done.second
            finished += file.sizeBytes
        }
        return Installed(uris, md5s)
    }

    suspend fun isSame(file: PlannedFile): Boolean {
        val size = sink.sizeOf(file.path) ?: return false
        if (size != file.sizeBytes) return false
        // Without an md5 to compare, a matching length counts as the same file.
        val expected = file.md5 ?: return true
        // The value from md5Of is compared to the expected MD5 without regard to case; a null
        // value counts as different.
        return sink.md5Of(file.path)?.equals(expected, ignoreCase = true) == true
    }

    /**
     * `name (2).3ds`: a second copy next to the existing one.
     *
     * The counter goes on the shared folder when every file sits in the same one, and
     * otherwise before each file's extension where there is one. It counts up until no
     * file of the renamed plan exists.
     */
    suspend fun keepBoth(plan: DownloadPlan): DownloadPlan {
        // It is a set only when every path has a folder and all share the same first segment.
        val isSet = plan.files.all { it.path.size > 1 } &&
            plan.files.map { it.path.first() }.distinct().size == 1
        var n = 2
        while (true) {
            val candidate = plan.copy(
                files = plan.files.map {
                    val path = if (isSet) {
                        listOf("${it.path.first()} ($n)") + it.path.drop(1)
                    } else {
                        val name = it.path.last()
                        // The first dot is used, so "a.b.iso" becomes "a (2).b.iso". A name with
                        // no dot, or one starting with a dot, gets the counter at the end.
                        val dot = name.indexOf('.')
                        val renamed = if (dot <= 0) {
                            "$name ($n)"
                        } else {
                            "${name.substring(0, dot)} ($n)${name.substring(dot)}"
                        }
                        it.path.dropLast(1) + renamed
                    }
                    PlannedFile(it.fileId, it.serverName, path, it.sizeBytes, it.md5)
                },
            )
            // The number is taken only if no renamed file exists; a single clash moves the whole
            // plan to the next number.
            if (candidate.files.none { sink.sizeOf(it.path) != null }) return candidate
            n++
        }
    }

    /**
     * Downloads [file] once, starting at [offset] when a partial is kept, and returns its URI
     * and MD5. Throws when the length or the MD5 does not match, after deleting the file.
     */
    suspend fun fetchOnce(file: PlannedFile, offset: Long, onBytes: (Long) -> Unit): Pair<String, String> {
        var resumeFrom = offset
        // A partial longer than the file cannot be a prefix of it.
        if (file.sizeBytes >= 1L && file.sizeBytes < offset) {
            sink.delete(file.path)
            resumeFrom = 0L
        }
        val digest = MessageDigest.getInstance("MD5")
        var written = 0L
        val start = resumeFrom
        // A fetch is skipped only when a kept partial already has the planned length. With a size
        // of 0 and nothing kept, the file is still fetched.
        if (start <= 0L || start != file.sizeBytes) {
            // The stored tag is sent only with a resume offset.
            val tag = if (start > 0L) namesById[file.fileId] else null
            fetcher.fetch(file, start, tag) { download ->
                download.etag?.let { namesById[file.fileId] = it }
                // Only a partial response continues the kept bytes; anything else starts over.
                val resuming = resumeFrom > 0L && download.status == 206
                if (resuming) {
                    // The kept bytes go through the digest before any new byte, so the final MD5
                    // covers the whole file and not only the appended tail.
                    written = prime(file, digest)
                }
                // The output is opened for appending only when resuming; otherwise the kept bytes
                // are replaced by the full body.
                val out = sink.openOutput(file.path, resuming)
                var received = 0L
                try {
                    val buf = ByteArray(BUFFER_SIZE)
                    while (true) {
                        coroutineContext.ensureActive()
                        // Cancellation is checked before every read, so a cancelled coroutine
                        // stops between chunks with the partial left on disk for a later resume.
                        val n = download.body.readAvailable(buf, 0, buf.size)
                        if (n < 0) break
                        if (n != 0) {
                            out.write(buf, 0, n)
                            digest.update(buf, 0, n)
                            received += n
                            written += n
                            onBytes(written)
                        }
                    }
                } finally {
                    out.close()
                }
                val expected = download.contentLength
                // A short body is caught here only when the server sent a length; without one, the
                // size check below has to catch it.
                if (expected != null && received < expected) {
                    throw IOException("${file.serverName} cut short at $written of ${file.sizeBytes}")
                }
            }
        } else {
            // The kept partial is already the whole file: only hash it.
            written = prime(file, digest)
        }
        val size = file.sizeBytes
        // A size of 0 or less is treated as unknown, so any length is accepted. With sizeBytes 100
        // and 90 bytes written, the file is deleted and SizeMismatchException is thrown.
        if (size <= 0L || written == size) {
            val md5 = digest.digest().joinToString("") { "%02x".format(it) }
            val expected = file.md5
            if (expected != null && !expected.equals(md5, ignoreCase = true)) {
                sink.delete(file.path)
                throw Md5MismatchException(file)
            }
            val uri = sink.commit(file.path) ?: error("could not name ${file.serverName}")
            return Pair(uri, md5)
        }
        sink.delete(file.path)
        throw SizeMismatchException(file, written)
    }

    /**
     * Downloads [file], resuming from what is kept on disk. A resumed file that fails its MD5,
     * or a resume the server refuses as out of range, is downloaded again from the start.
     */
    suspend fun fetchVerified(file: PlannedFile, onBytes: (Long) -> Unit): Pair<String, String> {
        val kept = sink.keptBytes(file.path)
        return try {
            fetchOnce(file, kept, onBytes)
        } catch (e: Md5MismatchException) {
            // A download that started from zero and still fails its MD5 is not retried.
            if (kept == 0L) throw e
            fetchOnce(file, 0L, onBytes)
        } catch (e: RommException) {
            if (e.failure != RommFailure.RangeNotSatisfiable) throw e
            // Another failure from the retry propagates; there is no third attempt.
            sink.delete(file.path)
            fetchOnce(file, 0L, onBytes)
        }
    }

    /**
     * Feeds the partial already on disk through [sha] and returns how many bytes it held.
     */
    @Throws(IOException::class)
    suspend fun prime(file: PlannedFile, sha: MessageDigest): Long {
        val kept = sink.openKept(file.path) ?: return 0L
        var n = 0L
        kept.use {
            val buf = ByteArray(BUFFER_SIZE)
            while (true) {
                coroutineContext.ensureActive()
                val r = it.read(buf)
                if (r < 0) break
                sha.update(buf, 0, r)
                n += r
            }
        }
        return n
    }

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
    }
}
