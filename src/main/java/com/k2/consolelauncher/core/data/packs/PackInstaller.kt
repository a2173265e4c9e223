package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.domain.InstallRejection
import com.k2.consolelauncher.core.domain.InstallResult
import com.k2.consolelauncher.core.domain.PackSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.PackManifest
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest

/**
 * Installs a downloaded pack onto the device. Given a [PackSource], a pack name and a pack version:
 *
 * .. reads the pack manifest and rejects it (before touching disk) unless its id/version match the
 *    caller-known coords and it is a parseable format this build understands;
 * .. rejects any file path that is not a clean relative path ("../", absolutes, backslashes,
 *    empty/dot segments) before it could ever reach the filesystem;
 * .. caps the TOTAL bytes written (15 MB by default) — the source streams through a counting sink
 *    and the install is rejected the moment the running total exceeds the cap, so a forged
 *    oversize entry can never land before the check;
 * .. verifies each file's SHA-256 against its manifest entry, streaming, and lands it
 *    atomically: extract to a sibling staging directory, promote by rename under the pack dir,
 *    and only a verified complete staging dir is ever promoted — a crash or a forged file
 *    leaves the previous install untouched.
 *
 * Layout under [root]:
 * ```
 * <root>/<pack-name>/<version>/theme.json   ← the manifest; PRESENCE means installed
 * <root>/<pack-name>/<version>/<asset-path> ← the pack's files with their manifest rel-paths
 * ```
 * "Is theme X installed?" is [hasPack]; "where is asset Y on disk?" is [resolvePackFile]. One
 * pack name holds its versions side by side.
 */
class PackInstaller(internal val root: File, private val maxPackBytes: Long = 15L * 1024 * 1024) {

    /** Install one pack. Every failure mode is a distinct [InstallRejection]; success promotes
     *  the verified extraction under `<root>/<packName>/<packVersion>/` and reports its ref. */
    suspend fun install(packName: String, packVersion: String, source: PackSource): InstallResult {
        if (!isValidName(packName) || !isValidName(packVersion)) return InstallRejection.UnsafePath.reject()

        val manifest = (try {
            // The length check throws inside the try, so an oversize manifest is reported as
            // BadManifest like any parse failure.
            PackManifest.fromJson(source.id.also { check(it.length <= MAX_MANIFEST_CHARS) })
        } catch (e: Exception) {
            null
        }) ?: return InstallRejection.BadManifest.reject()
        // The manifest must describe what the caller asked for: a matching id and the same
        // version — never install under a wrong dir.
        if (manifest.id != packName || manifest.version != packVersion) return InstallRejection.BadManifest.reject()
        // Older formats are accepted; only a format above PACK_FORMAT is refused.
        if (manifest.format > PACK_FORMAT) return InstallRejection.NewerFormat.reject()
        if (manifest.files.any { !isSafeRelativePath(it.path) }) {
            return InstallRejection.UnsafePath.reject()  // caught from the MANIFEST, before any bytes are written
        }

        val finalDir = File(root, packName).resolve(packVersion)
        // Staging is a sibling of the version dir, on the same parent, so the later rename stays
        // within one directory and does not cross filesystems; the leading dot keeps it out of the
        // NAME_PATTERN space, so it never collides with a real version name.
        val staging = File(finalDir.parentFile, ".$packVersion.installing")
        try {
            // Clears a staging dir left by an earlier interrupted install so stale files cannot be
            // promoted alongside the new ones.
            deleteWithin(staging, root)
            if (!staging.mkdirs()) return InstallRejection.Unreadable.reject()

            var totalBytes = 0L
            for (entry in manifest.files) {
                val out = File(staging, entry.path)
                // Belt & braces over the manifest scan above: the entry path must resolve strictly
                // INSIDE staging before we create anything for it.
                if (!out.canonicalPath.startsWith(staging.canonicalPath + File.separator)) {
                    return InstallRejection.UnsafePath.reject()
                }
                out.parentFile?.mkdirs()
                val digest = MessageDigest.getInstance("SHA-256")
                val written = try {
                    DigestOutputStream(out.outputStream(), digest).use { sink ->
                        // Count through to the cap (remaining allowance only) — never trust
                        // anything before the check.
                        source.write(entry.path, CountingLimit(sink, maxPackBytes - totalBytes))
                        // The allowance passed to CountingLimit is only what this entry may still
                        // add, so the cap covers the whole pack; out.length() is read inside use,
                        // before the digest stream is closed.
                        out.length()
                    }
                } catch (e: TooLargeException) {
                    return InstallRejection.TooLarge.reject()
                } catch (e: IOException) {
                    return InstallRejection.Unreadable.reject()
                }
                totalBytes += written
                // Second check on the running total, using on-disk length rather than the sink's
                // count; e.g. with a 15 MB cap and 14 MB already written, an entry of 2 MB fails
                // here or earlier in the sink.
                if (totalBytes > maxPackBytes) return InstallRejection.TooLarge.reject()
                // Lowercase hex of the 32-byte digest, 64 chars; the compare ignores case so
                // uppercase manifest hashes also match.
                val actual = digest.digest().joinToString("") { "%02x".format(it) }
                if (!actual.equals(entry.sha256, ignoreCase = true)) return InstallRejection.HashMismatch.reject()
            }

            // The manifest is written only after every file hashed correctly, and hasPack keys on
            // its presence, so a half-written directory never reads as installed.
            File(staging, PACK_JSON).writeText(manifest.toJson())  // manifest last
            // Only a fully-verified staging dir is ever promoted — atomic rename, with a backup
            // rollback so a failed cutover never loses the previous install of this version.
            if (!replaceDir(staging, finalDir)) return InstallRejection.Unreadable.reject()
            return InstallResult.Installed(ActivePackRef(packName, packVersion))
        } catch (e: IOException) {
            return InstallRejection.Unreadable.reject()
        } finally {
            // After a successful rename staging no longer exists and deleteWithin returns true
            // without deleting anything.
            deleteWithin(staging, root)  // harmless when promoted (rename moved it), hygiene when rejected
        }
    }

    /** The on-disk file for pack asset [relativePath], or null if the pack isn't installed or the
     *  path isn't clean/inside the pack dir. Same traversal guard as [install]; integrity itself
     *  was verified at install time. */
    fun resolvePackFile(packId: String, version: String, relativePath: String): File? {
        val dir = packDir(packId, version) ?: return null
        if (!isSafeRelativePath(relativePath)) return null
        val file = File(dir, relativePath)
        // isFile excludes directories, so a path naming a folder in the pack returns null.
        return if (file.isFile && file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) file else null
    }

    internal fun packDir(packId: String, version: String): File? =
        if (isValidName(packId) && isValidName(version)) File(root, "$packId/$version").takeIf { it.isDirectory } else null

    /** An installed pack is a versioned theme.json — PRESENCE means "install completed": the
     *  manifest moves into place only after every file verified. Layout docs on [PackInstaller]. */
    fun hasPack(packId: String, version: String): Boolean = readManifest(packId, version) != null

    /** Hand readers the pack's manifest — null if not installed or unreadable. */
    fun readManifest(packId: String, version: String): PackManifest? {
        val dir = packDir(packId, version) ?: return null
        return runCatching { PackManifest.fromJson(File(dir, PACK_JSON).readText()) }.getOrNull()
    }

    /** Move [staging] to [target], parking any existing install in a `.old` backup and putting it
     *  back the moment the rename fails, so the previous install stays live on failure. */
    private fun replaceDir(staging: File, target: File): Boolean {
        val backup = File(target.parentFile, ".${target.name}.old")
        deleteWithin(backup, root)  // leftover from an earlier replacement
        val hadPrevious = target.exists()
        // If the existing install cannot be parked, nothing has moved yet and the old version
        // stays in place.
        if (hadPrevious && !target.renameTo(backup)) return false
        if (staging.renameTo(target)) {
            deleteWithin(backup, root)
            return true
        }
        // The rollback result is not checked; if it also fails, the previous install sits under
        // the .old name until the next replacement deletes it.
        if (hadPrevious) backup.renameTo(target)  // rollback: previous install stays live
        return false
    }

    /** Marker for the counting sink: an entry grew the pack past its allowance — reject the
     *  install rather than ever letting the overage reach storage. */
    class TooLargeException : IOException()

    /**
     * A counting pass-through that errors the instant the running total crosses [limit] — nothing
     * is forwarded from the write that overshoots, so a forged oversize entry never lands even
     * partially.
     */
    private class CountingLimit(private val out: OutputStream, private val limit: Long) : OutputStream() {
        private var written = 0L
        /**
         * Single-byte writes go through the array path so they are counted too.
         */
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)
        override fun write(b: ByteArray, off: Int, len: Int) {
            written += len
            // The count is raised before forwarding, so the write that crosses the limit passes no
            // bytes through; earlier writes of the same entry are already in the file.
            if (written > limit) throw TooLargeException()
            out.write(b, off, len)
        }
        override fun flush() = out.flush()
        override fun close() = out.close()
    }

    private fun InstallRejection.reject() = InstallResult.Rejected(this)

    companion object {
        private const val PACK_JSON = "theme.json"

        /** Highest manifest format this build understands. */
        private const val PACK_FORMAT = 2

        /** Upper bound on the manifest text read from a source. */
        private const val MAX_MANIFEST_CHARS = 512 * 1024

        /**
         * A pack/version *name* is exactly one directory segment, SELF-validated (no `..`)
         * rather than canonical-linked as [resolvePackFile] re-checks asset paths: it starts
         * alphanumeric and may contain `.`, `_` and `-` (so a version like `0.1.0` is accepted),
         * but never `..`.
         */
        private val NAME_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9._-]*")

        // The pattern alone allows "..", e.g. "a..b", so it is excluded explicitly; the first char
        // can never be a dot.
        internal fun isValidName(name: String): Boolean = NAME_PATTERN.matches(name) && ".." !in name

        /** True only for a clean, forward-slash relative path that cannot escape its directory. */
        fun isSafeRelativePath(path: String): Boolean {
            if (path.isEmpty() || path.contains('\\') || path.contains('\u0000')) return false
            // Splitting keeps empty segments, so a leading "/" (absolute path), trailing "/" or
            // "//" all produce an empty segment and are rejected.
            return path.split('/').all { it.isNotEmpty() && it != "." && it != ".." }
        }

        /**
         * Recursively delete [target] ONLY when it canonically resolves strictly inside [bound].
         * Used when clearing a staging directory or a superseded install's backup.
         * @return false (and deletes nothing) if [target] escapes [bound]; true otherwise (including
         *   when it doesn't exist — nothing to delete).
         */
        fun deleteWithin(target: File, bound: File): Boolean {
            if (!target.exists()) return true
            // The separator suffix stops a sibling like "<root>x" from passing a bare prefix test;
            // target equal to bound itself is also refused.
            if (!target.canonicalPath.startsWith(bound.canonicalPath + File.separator)) return false
            return target.deleteRecursively()
        }
    }
}
