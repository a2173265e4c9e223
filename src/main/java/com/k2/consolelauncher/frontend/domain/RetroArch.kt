/*
 * Restores a RetroArch folder from Base64 bookmark bytes kept in the integration settings,
 * publishes the files in its "cores" subfolder as a StateFlow, and deletes or downloads core
 * libraries there. init starts collecting the settings flow, and each emission reloads the folder
 * and the core list on the IO dispatcher. downloadCore fetches a zip from the libretro nightly
 * buildbot for the device ABI. stage extracts the first .so entry to a temp file, which is then
 * copied into cores before the list is refreshed. Download failures become CoreDownloadException
 * with a CoreDownloadFailure kind, while cancellation is rethrown unchanged.
 */
package com.k2.consolelauncher.frontend.domain

import android.os.Build
import android.util.Base64
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.IntegrationsSettings
import com.k2.consolelauncher.core.model.LogLevel
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.fromBookmarkData
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.sink
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.io.buffered
import com.k2.consolelauncher.core.model.LogCategory
class RetroArch(
    private val settingsRepository: SettingsRepository,
    httpClientProvider: () -> HttpClient,
) {
    companion object {
        val expectedFolders = setOf("retroarch.cfg", "config", "system", "saves", "playlists")

        /**
         * Returns true if the folder exists, is a directory, and either has a "cores" directory or
         * has a child named in expectedFolders. A folder holding only "saves" passes, but one
         * whose only child is a file named "cores" fails.
         */
        suspend fun verifyFolder(folder: PlatformFile): Boolean = withContext(Dispatchers.IO) {
            if (!folder.exists() || !folder.isDirectory()) return@withContext false
            val files = folder.list()
            val names = files.map { it.name }.toSet()
            val coresFolder = if ("cores" in names) folder.findByName("cores") else null
            if (coresFolder != null && coresFolder.isDirectory()) {
                return@withContext true
            }
            names.any { it in expectedFolders }
        }
    }

    private val tag = "RetroArch"
    /**
     * The list is replaced as a whole by loadCores and never edited in place; cores exposes it
     * read-only.
     */
    private val coresFlow = MutableStateFlow<List<RetroArchCore>>(emptyList())
    val cores: StateFlow<List<RetroArchCore>> = coresFlow
    /**
     * Only load assigns this field, and it stays null until bookmark bytes are present and decode
     * successfully.
     */
    var folder: PlatformFile? = null
        private set
    /**
     * The client is created lazily, so it is only built when the first download needs it.
     */
    private val httpClient: HttpClient by lazy(httpClientProvider)
    private val supportedAbis = listOf("arm64-v8a", "x86_64", "armeabi-v7a", "x86")
    /**
     * Picks the first ABI in the device's preference order that appears in supportedAbis, or "x86"
     * if none matches. A device reporting arm64-v8a then armeabi-v7a gets the arm64-v8a directory.
     * The URL is fixed when the object is constructed.
     */
    private val downloadUrl = "https://buildbot.libretro.com/nightly/android/latest/${Build.SUPPORTED_ABIS.firstOrNull { it in supportedAbis } ?: supportedAbis.last()}/"

    /**
     * Publishes an empty list when no folder is set or it has no cores subfolder. Every listed
     * entry is wrapped without filtering, and the value is assigned on the Main dispatcher.
     */
    suspend fun loadCores() {
        withContext(Dispatchers.IO) {
            val files = folder?.findByName("cores")
                ?.list() ?: emptyList()
            val list = files.map { RetroArchCore(it) }
            withContext(Dispatchers.Main) {
                coresFlow.value = list
            }
        }
    }

    /**
     * Throws IllegalStateException when no folder is set. A missing cores folder or core file is
     * skipped silently, and the list is refreshed either way.
     */
    suspend fun deleteCore(coreFileName: String) {
        withContext(Dispatchers.IO) {
            val retroarch = folder ?: error("RetroArch folder is not initialized")
            retroarch.findByName("cores")
                ?.findByName(coreFileName)
                ?.delete()
            loadCores()
        }
    }

    suspend fun downloadCore(coreFileName: String) {
        // The file name must be valid before any network or file work starts. The zip requested is
        // this name with ".zip" appended.
        require(coreFileName.endsWith("_libretro_android.so")) { "Invalid core file name: $coreFileName" }

        val target = folder ?: throw CoreDownloadException(CoreDownloadFailure.FolderAccess)
        withContext(Dispatchers.IO) {
            // The download is staged outside the cores folder, so a failed fetch never leaves a
            // file there. The finally block deletes the temp file on every path.
            val tempFile = File.createTempFile("core-download", ".so")
            try {
                // The name used in cores is the zip entry's name, not coreFileName. Errors thrown
                // by stage are outside the inner try, so they keep their own failure kind.
                val soName = stage("$downloadUrl$coreFileName.zip", tempFile)
                try {
                    val coresFolder = target.findByName("cores")
                        ?: target.findOrCreateDirectory("cores")

                    // An existing core with the same name is replaced.
                    val inFolder = coresFolder.createFile(soName, overwrite = true)
                    try {
                        FileInputStream(tempFile).use { input ->
                            inFolder.sink().buffered().use { out ->
                                val buffer = ByteArray(65536)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    out.write(buffer, 0, read)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Remove the partially written core before reporting the failure
                        inFolder.delete()
                        throw e
                    }
                } catch (e: CancellationException) {
                    // Rethrown first so cancellation is not reported as CoresNotWritable.
                    throw e
                } catch (e: Exception) {
                    throw CoreDownloadException(CoreDownloadFailure.CoresNotWritable, e)
                }
            } finally {
                tempFile.delete()
            }
            // Runs only after a successful copy.
            loadCores()
        }
    }

    /**
     * Collection lasts as long as the scope, so each call adds another collector.
     */
    fun init(scope: CoroutineScope) {
        scope.launch {
            settingsRepository.integrationsFlow.collect { handleSettings(it) }
        }
    }

    /**
     * Errors are logged rather than rethrown, so collection continues with the next settings
     * emission.
     */
    private suspend fun handleSettings(settings: IntegrationsSettings) {
        try {
            withContext(Dispatchers.IO) {
                load()
            }
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, tag, "RetroArch folder is empty or invalid", e)
        }
    }

    private suspend fun load() {
        // Reads the flow's current value, not a passed-in settings object; null clears the folder.
        val serializedFolder = settingsRepository.integrationsFlow.value.retroArchFolderBytes
        try {
            folder = if (serializedFolder != null) {
                PlatformFile.fromBookmarkData(Base64.decode(serializedFolder, Base64.NO_WRAP))
            } else {
                null
            }
            loadCores()
        } catch (e: Exception) {
            // If decoding failed, folder still holds its previous value, and that name appears in
            // the message.
            throw IllegalStateException("Failed to load RetroArch folder: ${folder?.name}", e)
        }
    }

    /**
     * Streams the response straight into a ZipInputStream and copies only the first non-directory
     * entry ending in ".so"; later entries are ignored. A non-2xx status maps to Network and a zip
     * without such an entry maps to BadArchive.
     */
    private suspend fun stage(url: String, file: File): String = try {
        httpClient.prepareGet(url).execute { response ->
            if (!response.status.isSuccess()) {
                throw CoreDownloadException(
                    CoreDownloadFailure.Network,
                    IOException("HTTP ${response.status.value}"),
                )
            }

            val bytes = ZipInputStream(response.bodyAsChannel().toInputStream())

            bytes.use { zip ->
                generateSequence { zip.nextEntry }
                    .firstOrNull { !it.isDirectory && it.name.endsWith(".so") }
                    ?.let { entry ->
                        FileOutputStream(file).use { out ->
                            zip.copyTo(out, 65536)
                        }
                        // Returned from let; when no entry matches, the result is null and the
                        // elvis throws.
                        entry.name
                    }
            } ?: throw CoreDownloadException(
                CoreDownloadFailure.BadArchive,
                IOException("no .so file in the archive"),
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: CoreDownloadException) {
        throw e
    } catch (e: ZipException) {
        // ZipException is an IOException, so it must be caught before the IOException branch to
        // map to BadArchive instead of Network.
        throw CoreDownloadException(CoreDownloadFailure.BadArchive, e)
    } catch (e: IOException) {
        throw CoreDownloadException(CoreDownloadFailure.Network, e)
    }
}
