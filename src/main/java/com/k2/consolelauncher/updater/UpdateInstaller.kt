/*
 * Downloads a release APK into a staging directory and checks its SHA-256 through UpdateVerifier.
 * It can also build a dex metadata file next to the APK, then commits the files through
 * SessionCommitter. optimiseInstalled follows the same path for an APK already on the device,
 * adding only freshly built metadata. Each staged name passes resolveStagedFile so no file is
 * written outside stagingDir, and finally blocks delete the staged files however the run ends.
 * Started means only that the session was committed, Refused means the verifier rejected the APK,
 * and Failed covers the rest.
 */
package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.data.install.SessionFile
import com.k2.consolelauncher.core.data.install.downloadApkTo
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.model.ClLog
import io.ktor.client.HttpClient
import com.k2.consolelauncher.core.model.LogCategory
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a release, verifies it, and hands the APK, optionally with dex
 * metadata, to the system installer.
 */
internal class UpdateInstaller(
    private val stagingDir: File,
    private val client: HttpClient,
    private val verifier: UpdateVerifier,
    private val committer: SessionCommitter,
    /** Builds the dex metadata shipped alongside the APK; null when unsupported. */
    private val dexMetadataSource: DexMetadataSource? = null,
    /** Re-checked on each install. */
    private val useDexMetadata: () -> Boolean = { true },
) {

    /**
     * Run one install end to end: download, verify, and stage the package for
     * the installer. Returns [InstallOutcome.Started] once the session has been
     * committed - the install broadcast reports whether it succeeded.
     */
    suspend fun install(
        release: UpdateRelease,
        replaceExisting: Boolean,
    ): InstallOutcome = withContext(Dispatchers.IO) {
        // The failure reported by the unsafe-name exit; the generic catch below names
        // UpdateFailure.Unknown directly.
        val failure = UpdateFailure.Unknown
        // An unsafe asset name fails here, before anything is downloaded or the directory is
        // created.
        val apk = resolveStagedFile(
            name = release.apkName,
        )
            ?: return@withContext failOutcome(
                message = "Unsafe asset name ${release.apkName}",
                failure = failure,
            )
        // The metadata path is the APK name plus .dm; if that path is unsafe, dm is null and the
        // install goes on without metadata.
        val dm = resolveStagedFile(
            name = release.apkName + ".dm",
        )
        // Records whether base.dm joined the session, so a later failure can report it.
        var withDexMetadata = false
        try {
            stagingDir.mkdirs()
            // The download yields an error string or null; any exception is folded into that
            // string, except cancellation, which is rethrown so the coroutine stops.
            val downloadError = try {
                client.downloadApkTo(
                    url = release.apkUrl,
                    destination = apk,
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                ex.message ?: "Download failed"
            }
            downloadError?.let {
                return@withContext failOutcome(
                    message = it,
                    failure = UpdateFailure.DownloadFailed,
                )
            }
            // The hash is computed from the downloaded file; a non-null result from the verifier
            // is the refusal reason and ends the install as Refused.
            verifier.verify(
                apk = apk,
                expectedSha256 = release.sha256,
                actualSha256 = sha256(apk),
            )?.let { refused ->
                ClLog.warn(
                    category = LogCategory.Online,
                    tag = Tag,
                    message = "Refused ${release.tag}: $refused",
                )
                return@withContext InstallOutcome.Refused(refused)
            }
            // The APK is always staged as base.apk; base.dm is added only when the metadata build
            // succeeds.
            val files = arrayListOf(
                SessionFile(
                    name = "base.apk",
                    file = apk,
                ),
            )
            // useDexMetadata is read again on each install, so a changed setting applies to the
            // next update.
            if (dm != null && useDexMetadata()) {
                if (buildDexMetadata(apk = apk, output = dm)) {
                    files += SessionFile(
                        name = "base.dm",
                        file = dm,
                    )
                    withDexMetadata = true
                }
            }
            // replaceExisting decides whether the session requires user action.
            committer.commit(
                files = files,
                requireUserAction = replaceExisting,
                kind = SessionKind.Update,
            )
            InstallOutcome.Started
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ClLog.warn(
                category = LogCategory.Online,
                tag = Tag,
                message = "Install of ${release.tag} failed",
                exception = ex,
            )
            InstallOutcome.Failed(
                failure = UpdateFailure.Unknown,
                withDexMetadata = withDexMetadata,
            )
        } finally {
            // Runs on every exit after the name checks, including refusal and download failure, so
            // the staged APK and metadata are removed.
            apk.delete()
            dm?.delete()
        }
    }

    /** Ship a fresh startup profile for the APK already on the device. */
    suspend fun optimiseInstalled(
        apk: File,
        replaceExisting: Boolean,
    ): InstallOutcome = withContext(Dispatchers.IO) {
        val failure = UpdateFailure.Unknown
        // Without a dex metadata source there is nothing new to ship, so this reports Incompatible
        // rather than Unknown.
        if (dexMetadataSource == null) {
            return@withContext failOutcome(
                message = "No startup profile support",
                failure = UpdateFailure.Incompatible,
            )
        }
        if (!apk.isFile) {
            return@withContext failOutcome(
                message = "The installed APK is missing",
                failure = failure,
            )
        }
        // A fixed name, so every optimise run writes to the same staged file.
        val dm = resolveStagedFile(
            name = "optimise.dm",
        )
            ?: return@withContext failOutcome(
                message = "Unsafe staging name",
                failure = failure,
            )
        var withDexMetadata = false
        try {
            stagingDir.mkdirs()
            // Unlike install, a failed metadata build ends the run, because the metadata is the
            // only new content.
            if (!buildDexMetadata(apk = apk, output = dm)) {
                return@withContext failOutcome(
                    message = "Could not build the startup profile",
                    failure = failure,
                )
            }
            withDexMetadata = true
            // The installed APK goes in again as base.apk with the new base.dm beside it.
            committer.commit(
                files = listOf(
                    SessionFile(
                        name = "base.apk",
                        file = apk,
                    ),
                    SessionFile(
                        name = "base.dm",
                        file = dm,
                    ),
                ),
                requireUserAction = replaceExisting,
                kind = SessionKind.Optimise,
            )
            InstallOutcome.Started
        } catch (ex: Exception) {
            ClLog.warn(
                category = LogCategory.Online,
                tag = Tag,
                message = "Optimizing the installed app failed",
                exception = ex,
            )
            InstallOutcome.Failed(
                failure = failure,
                withDexMetadata = withDexMetadata,
            )
        } finally {
            // Only the staged metadata is deleted; apk is the installed file and is left in place.
            dm.delete()
        }
    }

    /** Build dex metadata into [output], returning whether it is safe to install with. */
    private fun buildDexMetadata(
        apk: File,
        output: File,
    ): Boolean = try {
        // A null source and a build that returns false both give false; only an explicit true
        // counts.
        dexMetadataSource?.buildDexMetadata(apk = apk, out = output) == true
    } catch (ex: Exception) {
        ClLog.warn(
            category = LogCategory.Online,
            tag = Tag,
            message = "Dex metadata for ${apk.name} failed",
            exception = ex,
        )
        // Never leave a partial profile to be shipped under the APK's name.
        output.delete()
        false
    }

    /** Log [message] and wrap [failure] as a failed outcome. */
    private fun failOutcome(
        message: String,
        failure: UpdateFailure,
    ): InstallOutcome.Failed {
        ClLog.warn(
            category = LogCategory.Online,
            tag = Tag,
            message = message,
        )
        // withDexMetadata is left at the constructor's default here.
        return InstallOutcome.Failed(failure = failure)
    }

    /** Hex-encoded SHA-256 of [file]. */
    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { stream ->
            val buffer = ByteArray(65536)
            // Streams the file in 64 KiB chunks so a large APK is never held in memory whole; read
            // returns -1 at end of file.
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte becomes two lowercase hex digits, giving 64 characters; a byte of -1 formats
        // as ff.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** Resolve [name] inside the staging directory, or null if it would land anywhere else. */
    private fun resolveStagedFile(name: String): File? {
        val file = File(stagingDir, name)
        // Canonical paths resolve .. and symbolic links, so only a direct child passes: app.apk
        // gives stagingDir/app.apk and is returned, while ../app.apk has stagingDir's parent as
        // its parent and gives null. Empty names are rejected outright.
        return if (name.isNotEmpty() && file.canonicalFile.parentFile == stagingDir.canonicalFile) {
            file
        } else {
            null
        }
    }
}

/**
 * The log tag used by every ClLog call in this file.
 */
private const val Tag = "UpdateInstaller"
