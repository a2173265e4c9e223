/*
 * Keeps the launcher's emulator platform data and starts player apps for game files. Most suspend
 * entry points first call ensureInitialized, which initializes platformCache once, logs the spread
 * of database versions, and bumps updateCounter. launchFile finds an installed player and takes
 * its argument template from launchService. It fills the template with a Steam app id, or with a
 * path and URI derived from the document, plus optional tag values read from the file. It then
 * parses the template into an intent and starts it. update and updateAll download platform files,
 * replace the cache's index, invalidate the cache and bump the counter. The private helpers at the
 * end derive volume ids and relative paths from document URIs.
 */
package com.k2.consolelauncher.frontend.data.platforms

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.fromUri
import com.k2.consolelauncher.core.domain.makeLaunchOptions
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.frontend.domain.DocumentArgs
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver
import com.k2.consolelauncher.frontend.domain.LaunchDocument
import com.k2.consolelauncher.frontend.domain.LaunchService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Objects
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Holds no platform data itself: lookups go to platformCache, player matching to
 * installedPlayerResolver, index download to indexRepository, and argument templates and file URIs
 * to launchService.
 */
class RetroPlatformRepository(
    context: Context,
    val indexRepository: PlatformIndexRepository,
    val platformCache: PlatformCache,
    val installedPlayerResolver: InstalledPlayerResolver,
    val launchService: LaunchService
) {
    
    /**
     * Set only at the end of initialize, after platformCache.initialize() returns; if that call
     * throws, the flag stays false and the next ensureInitialized retries.
     */
    var initialized = false
    /**
     * Starts at 0 and goes up by one after each completed initialize, update and updateAll, so any
     * new value tells observers that platform data may have changed.
     */
    val updateCounterState = MutableStateFlow(0)
    val updateCounter = updateCounterState.asStateFlow()

    /**
     * Initializes first so the cache is loaded before the override is removed.
     */
    suspend fun deletePlatformOverride(platform: PlatformInfo) {
        ensureInitialized()
        platformCache.deletePlatformOverride(platform)
    }

    /**
     * Guard called at the top of most suspend methods; initialize repeats the same flag check, so
     * a direct call to it is also a no-op once done.
     */
    suspend fun ensureInitialized() {
        if (!initialized) {
            initialize()
        }
    }

    /**
     * Wraps the plain strings in the value types the resolver expects; userPackage is passed as
     * the PlayerId to look for.
     */
    suspend fun findInstalledPlayer(platformName: String, context: Context, userPackage: String): Player? {
        ensureInitialized()
        return installedPlayerResolver.findInstalledPlayer(PlatformShortName(platformName), context, PlayerId(userPackage))
    }

    suspend fun getDownloadedPlatformCount(): Int {
        ensureInitialized()
        return platformCache.downloadedPlatformCount()
    }

    /**
     * Converts each platform to its short name, then flattens the resolver's per-platform map into
     * one list in the map's value order.
     */
    suspend fun getInstalledPlayersForPlatforms(platforms: List<PlatformInfo>, context: Context): List<Player> {
        ensureInitialized()
        return installedPlayerResolver.getInstalledPlayersForPlatforms(platforms.map { it.platform.shortname }, context, false).values.flatten()
    }

    /**
     * Does not initialize anything: it returns null while the cache is not ready. Otherwise it
     * resolves in two steps, from display name to short name and then to info, and returns null if
     * either step misses.
     */
    fun findPlatformInfo(platformName: String): PlatformInfo? {
        if (!platformCache.initialized) return null
        val shortName = platformCache.shortNamesByName[PlatformName(platformName)]?.value ?: return null
        return platformCache.infosByShortName[PlatformShortName(shortName)]
    }

    /**
     * Delegates straight to the cache with no initialization check.
     */
    fun getPlatformInfo(platformName: String): PlatformInfo? = platformCache.findInfo(platformName)

    suspend fun getPlatformOverrides(): List<PlatformInfo> {
        ensureInitialized()
        return platformCache.getPlatformOverrides()
    }

    suspend fun importPlatformFile(file: DocumentFile) {
        ensureInitialized()
        platformCache.importPlatformOverride(file)
    }

    /**
     * The trace token is ended in finally, so the trace is closed even when cache initialization
     * throws.
     */
    suspend fun initialize() {
        if (initialized) return
        val token = ClTrace.begin("CL.platform.init")
        try {
            platformCache.initialize()
        } finally {
            ClTrace.end(token, "CL.platform.init")
        }

        val platforms = platformCache.listPlatforms()
        // With databaseVersion values 3, 5 and 4 the log reads Highest: 5, Lowest: 3; an empty
        // platform list logs 0 for both.
        val maxVersion = platforms.maxOfOrNull { it.databaseVersion } ?: 0L
        val minVersion = platforms.minOfOrNull { it.databaseVersion } ?: 0L
        ClLog.debug(LogCategory.Storage, "AppDB", "logDBVersions: Highest: $maxVersion, Lowest: $minVersion", null)

        // The flag and the counter change only after the cache is ready, so observers never see a
        // bump for a half-built cache.
        initialized = true
        updateCounterState.value = updateCounterState.value + 1
    }

    /**
     * Returns a target naming the started package and the display id, and throws instead of
     * returning null on every failure. It throws IllegalStateException for a missing player, an
     * unreadable document or a missing URI, and IllegalArgumentException for unparsable arguments.
     * Every failure to start the activity becomes ActivityNotFoundException with a localized
     * message. arch is used both as the initial display id and as the option source for
     * makeLaunchOptions.
     */
    suspend fun launchFile(
        platformName: String,
        romUri: Uri,
        context: Context,
        userPackage: String,
        arch: Int?,
        launchSource: LaunchSource?
    ): ActivityLaunchTarget? {
        var resultTarget: ActivityLaunchTarget? = null
        
        // Also runs ensureInitialized, so launching works on a fresh repository.
        val player = findInstalledPlayer(platformName, context, userPackage)
        if (player == null) {
            throw IllegalStateException("No installed player found for $platformName")
        } else {
            try {
                // Looks up the static StrictMode method by reflection and invokes it. Any failure,
                // including the method's absence, is only printed, and the launch goes on.
                val disableDeathOnFileUriExposure = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                disableDeathOnFileUriExposure.invoke(null as? Any)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // Cleared by onSharedUriFallback further down, so the returned target reports no
            // display when the fallback start path was taken.
            var launchDisplayId: Int? = arch
            
            // Steam URIs carry the app id directly; such launches skip document handling.
            val romPath = romUri.toString()
            val steamMatch = LaunchService.STEAM_URI_PATTERN.find(romPath)
            val steamId = steamMatch?.let { match ->
                match.groupValues[1]
            }
            
            // Non-null only for Steam URIs: the player's template with {tags.steamappid} replaced
            // by the app id. A non-null value later also skips tag extraction and the final-args
            // log.
            val finalArgs = if (steamId != null) {
                val template = launchService.buildLaunchArgs(player, context)
                val romPathAgain = romUri.toString()
                val steamIdAgain = LaunchService.STEAM_URI_PATTERN.find(romPathAgain)?.let { m ->
                    m.groupValues[1]
                }
                steamIdAgain?.let { template.replace("{tags.steamappid}", it) }
            } else null
            
            // Non-Steam launches resolve the URI into a DocumentFile and fill {file.path} and
            // {file.uri} from it.
            val resolvedArgs = finalArgs ?: run {
                val doc = fromUri(context, romUri)
                if (doc == null) {
                    throw IllegalStateException("Invalid document URI: $romUri")
                } else {
                    val commandLine = launchService.buildLaunchArgs(player, context)
                    
                    val launchDoc: LaunchDocument = if (doc.uri.scheme == "file") {
                        val filePath = doc.uri.path ?: ""
                        val file = File(filePath)
                        val path = file.path
                        val uri = launchService.getFileUri(context, file)
                        val parentUri = file.parentFile?.let { launchService.getFileUri(context, it) }
                        LaunchDocument.FileBacked(path, uri, parentUri)
                    } else {
                        // Map the document URI to a file-system path where possible.
                        val rawPath = doc.uri.path ?: ""
                        // Volume id from DocumentPaths.storageId, used by the external-storage and
                        // tree branches below.
                        val volumeName = DocumentPaths.storageId(context, doc)
                        val fixedPath = if (doc.uri.scheme == "file") {
                            rawPath
                        } else if (DocumentUris.isHomeUri(doc.uri)) {
                            // Home-root documents map under the public Documents folder, e.g. path
                            // "/document/home:Roms/a.nes" becomes "<Documents>/Roms/a.nes". If
                            // neither "/document/home:" nor "/home:" is present, the relative part
                            // is empty.
                            val stripped = rawPath.substringAfter("/document/home:", rawPath.substringAfter("/home:", ""))
                            val relativePath = stripped.trimStart('/')
                            val absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
                            "$absolutePath/$relativePath".trimEnd('/')
                        } else if (doc.uri.authority == "com.android.externalstorage.documents" && rawPath.contains("/document/$volumeName:", false)) {
                            val stripped = rawPath.substringAfter("/document/$volumeName:", "")
                            val relativePath = stripped.trimStart('/')
                            if (volumeName == "primary") {
                                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                                "$absolutePath/$relativePath".trimEnd('/')
                            } else {
                                val builder = StringBuilder()
                                builder.append("/storage/")
                                builder.append(volumeName)
                                builder.append("/")
                                builder.append(relativePath)
                                builder.toString().trimEnd('/')
                            }
                        } else {
                            val uriStr = doc.uri.toString()
                            val downloadTreeUri = "content://com.android.providers.downloads.documents/tree/downloads"
                            val downloadTreeDocUri = "content://com.android.providers.downloads.documents/tree/downloads/document/downloads"
                            // The downloads tree root itself, in either of the two exact forms
                            // above, maps to the public Downloads folder.
                            if (uriStr != downloadTreeUri && uriStr != downloadTreeDocUri) {
                                if (doc.uri.authority == "com.android.providers.downloads.documents") {
                                    // Below API 28, a numeric id such as "/document/42" is
                                    // resolved by querying the display name and joining it with
                                    // the Downloads folder; a null name yields "". Other paths
                                    // drop the "/document/raw:" prefix, e.g.
                                    // "/document/raw:/sdcard/a.zip" becomes "/sdcard/a.zip". API
                                    // 28 itself takes the last branch, which does the same raw
                                    // stripping.
                                    if (Build.VERSION.SDK_INT < 28) {
                                        val msfPattern = Pattern.compile("/document/\\d+")
                                        val matcher = msfPattern.matcher(rawPath)
                                        if (matcher.matches()) {
                                            val fileId = DownloadNameQuery(context, doc.uri).fileName()
                                            if (fileId == null) {
                                                ""
                                            } else {
                                                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                                File(Objects.requireNonNull(downloadsDir), fileId).absolutePath
                                            }
                                        } else {
                                            val stripped = rawPath.substringAfter("/document/raw:", "")
                                            stripped.trimEnd('/')
                                        }
                                    } else if (Build.VERSION.SDK_INT >= 29) {
                                        // From API 29, ids of the form "msf:<n>" or "msd:<n>" only
                                        // give a path for tree documents; other such documents get
                                        // "".
                                        val msfPattern = Pattern.compile("(.*?)/ms[f,d]:\\d+(.*?)")
                                        val matcher = msfPattern.matcher(rawPath)
                                        if (matcher.matches()) {
                                            if (DocumentPaths.isTreeDocument(doc)) {
                                                // Rebuild the path from the document's chain of parents.
                                                val displayName = doc.name
                                                // Names are collected from the document up to the
                                                // root and then reversed, so parents "Roms" and
                                                // "nes" above "a.nes" give "<external
                                                // storage>/Roms/nes/a.nes". A missing name adds an
                                                // empty segment.
                                                val parts = arrayListOf(displayName ?: "")
                                                var current: DocumentFile = doc
                                                while (true) {
                                                    val parent = current.parentFile ?: break
                                                    current = parent
                                                    parts.add(current.name ?: "")
                                                }
                                                val joinedParts = parts.reversed().joinToString("/")
                                                val storageRoot = Environment.getExternalStorageDirectory().absolutePath
                                                "$storageRoot/$joinedParts".trimEnd('/')
                                            } else {
                                                ""
                                            }
                                        } else {
                                            val stripped = rawPath.substringAfter("/document/raw:", "")
                                            stripped.trimEnd('/')
                                        }
                                    } else {
                                        val stripped = rawPath.substringAfter("/document/raw:", "")
                                        stripped.trimEnd('/')
                                    }
                                } else if (DocumentPaths.isTreeDocument(doc)) {
                                    if (DocumentPaths.isTreeDocument(doc) && DocumentPaths.storageId(context, doc) == "primary") {
                                        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                                        val relativePath = DocumentPaths.basePath(context, doc)
                                        "$absolutePath/$relativePath".trimEnd('/')
                                    } else if (doc.uri.scheme == "file") {
                                        val filePath = doc.uri.path ?: ""
                                        val externalStorage = Environment.getExternalStorageDirectory().absolutePath
                                        if (filePath.startsWith(externalStorage, false)) {
                                            val storageRoot = Environment.getExternalStorageDirectory().absolutePath
                                            val relativePath = DocumentPaths.basePath(context, doc)
                                            "$storageRoot/$relativePath".trimEnd('/')
                                        } else {
                                            val relativePath = DocumentPaths.basePath(context, doc)
                                            "/storage/$volumeName/$relativePath".trimEnd('/')
                                        }
                                    } else {
                                        val relativePath = DocumentPaths.basePath(context, doc)
                                        "/storage/$volumeName/$relativePath".trimEnd('/')
                                    }
                                } else ""
                            } else {
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                            }
                        }
                        // The path may be empty here; it is still substituted for {file.path}, and
                        // the document URI is kept for granting.
                        LaunchDocument.Granted(fixedPath, doc.uri)
                    }
                    
                    // A template that needs {file.uri} when the document has no URI cannot be
                    // filled, and ends in the err_uri_unavailable exception below.
                    val filledArgs = if (commandLine.contains("{file.uri}", false) && launchDoc.uri == null) {
                        DocumentArgs.UriUnavailable
                    } else {
                        // Each placeholder is replaced everywhere it occurs, e.g. "-rom
                        // {file.path}" becomes "-rom /storage/emulated/0/Roms/a.nes". A missing
                        // URI string becomes "".
                        val pathReplaced = commandLine.replace("{file.path}", launchDoc.path)
                        val uriStr = launchDoc.uri?.toString()
                        val uriReplaced = pathReplaced.replace("{file.uri}", uriStr ?: "")
                        
                        // Content documents always grant their URI. File-backed documents grant
                        // their file URI and parent folder URI only when the template passes
                        // {file.uri}, since only then does the player receive a URI.
                        val grantUri: Uri? = if (launchDoc is LaunchDocument.Granted) {
                            launchDoc.uri
                        } else if (launchDoc is LaunchDocument.FileBacked) {
                            if (commandLine.contains("{file.uri}", false)) launchDoc.uri else null
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                        
                        val grantFolderUri: Uri? = if (launchDoc is LaunchDocument.FileBacked && commandLine.contains("{file.uri}", false)) {
                            launchDoc.folderUri
                        } else null
                        
                        DocumentArgs.Filled(uriReplaced, grantUri, grantFolderUri)
                    }
                    
                    when (filledArgs) {
                        is DocumentArgs.Filled -> {
                            // Grants go to the player's package before the intent is built and
                            // started, so the player can open the URI as soon as it runs; the file
                            // and folder grants use different flag values.
                            filledArgs.grantUri?.let { uri ->
                                context.grantUriPermission(player.packageName, uri, 3)
                            }
                            filledArgs.grantFolderUri?.let { folderUri ->
                                context.grantUriPermission(player.packageName, folderUri, 129)
                            }
                            filledArgs.args
                        }
                        else -> {
                            if (filledArgs == DocumentArgs.UriUnavailable) {
                                throw IllegalStateException(context.getString(R.string.err_uri_unavailable))
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            
            // {tags.*} placeholders are filled from the values in the launched file.
            val hasTags = finalArgs == null && resolvedArgs.contains("{tags.", false)
            // Tags are read only for non-Steam launches whose filled template still contains
            // "{tags.". The launched file itself is the tag source.
            val finalResolvedArgs = if (hasTags) {
                val tagValues = LinkedHashMap<String, String>()
                try {
                    val fileDocument = fromUri(context, romUri)
                    val fileName = fileDocument?.name ?: ""
                    val fileSize = fileDocument?.length() ?: 0L
                    
                    // A file of 4096 bytes or more throws here. The catch below logs the error and
                    // leaves tagValues empty, so every tag is then replaced by "".
                    if (fileSize >= 4096L) {
                        throw IllegalArgumentException("Tag files should be small. $fileName is $fileSize bytes.")
                    }
                    
                    val inputStream = context.contentResolver.openInputStream(romUri)
                    if (inputStream == null) {
                        ClLog.warn(LogCategory.Storage, "TagExtractor", "extractTagsFromFile: Cannot open input stream for $romUri", null)
                        tagValues.putAll(emptyMap())
                    } else {
                        inputStream.use { stream ->
                            BufferedReader(InputStreamReader(stream)).use { reader ->
                                val lines = reader.readLines()
                                // The parser receives the whole text and the extension with its
                                // dot: "game.cfg" gives ".cfg", and a name without a dot gives
                                // ".".
                                val parsedTags = TagExtractor.parseTags(lines.joinToString("\n"), "." + fileName.substringAfterLast('.', ""))
                                tagValues.putAll(parsedTags)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ClLog.error(LogCategory.Storage, "TagExtractor", "extractTagsFromFile: Error reading file: ${e.message}", e)
                }
                
                // Tag names are word characters only, so "{tags.app_id}" matches but
                // "{tags.app-id}" does not and stays in the arguments.
                val tagPattern = Regex("\\{tags\\.(\\w+)\\}")
                if (resolvedArgs.length < 0) {
                    throw IndexOutOfBoundsException("Start index out of bounds: 0, input length: ${resolvedArgs.length}")
                }
                
                var replacedArgs = resolvedArgs
                // Matches come from the original string, and each replace removes every copy of
                // that tag. A repeated tag is therefore replaced on its first match, and the later
                // replace does nothing. Missing values become "" and are logged as warnings.
                for (match in tagPattern.findAll(resolvedArgs)) {
                    val fullTag = match.value
                    val tagName = match.groupValues[1]
                    val tagValue = tagValues[tagName] ?: ""
                    
                    if (tagValue.length == 0) {
                        ClLog.warn(LogCategory.Storage, "TagExtractor", "replaceTags: Missing value for tag '$tagName'", null)
                    } else {
                        ClLog.debug(LogCategory.Storage, "TagExtractor", "replaceTags: $fullTag -> '$tagValue'", null)
                    }
                    
                    replacedArgs = replacedArgs.replace(fullTag, tagValue)
                }
                replacedArgs
            } else resolvedArgs
            
            if (finalArgs == null) {
                ClLog.debug(LogCategory.Storage, launchService.TAG, "launch: Final args: ".plus(finalResolvedArgs), null)
            }
            
            // A null parse result and any IllegalArgumentException from the parser are rethrown
            // with the localized err_launching message, which wraps the original message.
            val intent = try {
                RetroIntentParser.parseIntent(finalResolvedArgs)
                    ?: throw IllegalArgumentException("Unsupported launch arguments")
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(context.getString(R.string.err_launching, e.message), e)
            }
            
            // The flags are added before resolveActivity, so resolution and start see the same
            // intent.
            intent.addFlags(268435456)
            intent.addFlags(2097152)
            intent.addFlags(1)
            intent.addFlags(2)
            
            // Background processes are killed only when the player asks for it and its package is
            // already running.
            if (player.killPackageProcesses && launchService.isPackageRunning.invoke(player.packageName)) {
                // getSystemService may return null, in which case no processes are killed and the
                // launch continues.
                val activityManager = context.getSystemService(ActivityManager::class.java)
                activityManager?.killBackgroundProcesses(player.packageName)
            }
            
            // With no resolvable activity, the launch is logged and fails; otherwise the start
            // runs and a target is always built.
            val resolveInfo = context.packageManager.resolveActivity(intent, 65536)
            if (resolveInfo != null) {
                try {
                    // Without launch options the intent is started plainly. With options, a failed
                    // result from startActivityOrNotify is turned into ActivityNotFoundException,
                    // which the catch below also logs before rethrowing the same message.
                    val options = makeLaunchOptions(context, intent, launchSource, arch)
                    val optionsBundle = options?.toBundle()
                    
                    if (optionsBundle != null) {
                        val activityResult = context.startActivityOrNotify(
                            intent,
                            options = optionsBundle,
                            fallbackToUnsharedOnSharedUriFailure = true,
                            onSharedUriFallback = { launchDisplayId = null }
                        )
                        if (activityResult.exceptionOrNull() != null) {
                            throw ActivityNotFoundException(context.getString(R.string.err_unable_to_launch_app))
                        }
                    } else {
                        context.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    ClLog.error(LogCategory.Storage, launchService.TAG, "launch: Activity not found for ${player.packageName}", e)
                    throw ActivityNotFoundException(context.getString(R.string.err_unable_to_launch_app))
                } catch (e: SecurityException) {
                    ClLog.error(LogCategory.Storage, launchService.TAG, "launch: Permission denied starting ${player.packageName}", e)
                    throw ActivityNotFoundException(context.getString(R.string.err_unable_to_launch_app))
                }
                
                // Prefers the explicit component's package and falls back to the package of the
                // resolved activity.
                val packageName = intent.component?.packageName ?: resolveInfo.activityInfo?.packageName
                resultTarget = ActivityLaunchTarget(packageName, launchDisplayId)
            } else {
                ClLog.error(LogCategory.Storage, launchService.TAG, "launch: No resolvable activity for ${player.packageName}", null)
                throw ActivityNotFoundException(context.getString(R.string.err_unable_to_launch_app))
            }
        }
        
        return resultTarget
    }

    /**
     * Downloads only entries whose unique id is absent from the current index, or whose stored
     * revision is lower than the index revision. A known entry with no cached info counts as
     * revision 0, e.g. stored 4 against index 5 downloads, and 5 against 5 does not. The new index
     * then replaces the cache's index, the cache is invalidated and the counter is bumped.
     */
    suspend fun update(): List<PlatformIndex.PlatformEntry> {
        ensureInitialized()
        val latestIndex = indexRepository.fetchIndex()
        // Only platforms that are new or have a newer revision are downloaded.
        val changed = indexRepository.downloadPlatforms(latestIndex) { platform ->
            platformCache.ensureInitialized()
            val match = platformCache.index.platformList.firstOrNull { it.platformUniqueId == platform.platformUniqueId }
            if (match == null) {
                true
            } else {
                platformCache.ensureInitialized()
                val shortName = platformCache.shortNamesByName[match.platformName]?.value
                val existingInfo = shortName?.let { platformCache.infosByShortName[PlatformShortName(it)] }
                (existingInfo?.revisionNumber ?: 0L) < platform.revisionNumber
            }
        }
        platformCache.ensureInitialized()
        platformCache.index = latestIndex
        platformCache.invalidate()
        updateCounterState.value = updateCounterState.value + 1
        return changed
    }

    /**
     * Same sequence as update, but the predicate accepts every entry, so all platforms in the
     * fetched index are downloaded again.
     */
    suspend fun updateAll(): List<PlatformIndex.PlatformEntry> {
        ensureInitialized()
        val latestIndex = indexRepository.fetchIndex()
        val changed = indexRepository.downloadPlatforms(latestIndex) { true }
        platformCache.ensureInitialized()
        platformCache.index = latestIndex
        platformCache.invalidate()
        updateCounterState.value = updateCounterState.value + 1
        return changed
    }
}

// Document path helpers for the launch path resolution above, after the external-storage and
// downloads providers' document id layouts ("<volume>:<relative path>").
private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"

/**
 * Derives the volume id and the in-volume path from a document URI; callers join them with a
 * storage root.
 */
private object DocumentPaths {
    /** "primary" for the device storage, else the volume id in front of the ':'. */
    fun storageId(context: Context, doc: DocumentFile): String {
        // For file URIs, a path under external storage is "primary", and "/storage/ABCD-1234/Roms"
        // gives "ABCD-1234". For provider URIs, "/tree/primary:Roms" gives "primary". Downloads
        // documents are always "primary", and other authorities give "".
        val path = doc.uri.path.orEmpty()
        return when {
            doc.uri.scheme == "file" ->
                if (path.startsWith(Environment.getExternalStorageDirectory().absolutePath)) "primary"
                else path.removePrefix("/storage/").substringBefore('/')
            doc.uri.authority == EXTERNAL_STORAGE_AUTHORITY -> path.substringBefore(':', "").substringAfterLast('/')
            doc.uri.authority == "com.android.providers.downloads.documents" -> "primary"
            else -> ""
        }
    }

    /**
     * Tree URIs are recognised only by their path starting with "/tree/".
     */
    fun isTreeDocument(doc: DocumentFile): Boolean = doc.uri.path?.startsWith("/tree/") == true

    /** The path inside the volume, e.g. "Roms/nes" for ".../document/primary:Roms/nes". */
    fun basePath(context: Context, doc: DocumentFile): String {
        // Uses the last "/document/<volume>:" occurrence, so the tree URI path
        // "/tree/primary:Roms/document/primary:Roms/nes" gives "Roms/nes". File URIs drop their
        // storage root instead, and any other URI gives "".
        val path = doc.uri.path.orEmpty()
        val storageId = storageId(context, doc)
        return when {
            doc.uri.scheme == "file" ->
                if (storageId == "primary") path.removePrefix(Environment.getExternalStorageDirectory().absolutePath).trim('/')
                else path.removePrefix("/storage/$storageId").trim('/')
            doc.uri.authority == EXTERNAL_STORAGE_AUTHORITY && path.contains("/document/$storageId:") ->
                path.substringAfterLast("/document/$storageId:", "").trim('/')
            else -> ""
        }
    }
}

/**
 * Both document and tree forms of the home root are accepted, but only from the external-storage
 * provider.
 */
private object DocumentUris {
    /** A document of the provider's "home" root, which is the public Documents folder. */
    fun isHomeUri(uri: Uri): Boolean =
        uri.authority == EXTERNAL_STORAGE_AUTHORITY && uri.path.orEmpty().let { it.startsWith("/document/home:") || it.startsWith("/tree/home:") }
}

/** Reads the display name of a downloads-provider document. */
private class DownloadNameQuery(private val context: Context, private val uri: Uri) {
    /**
     * Returns the first row's display name. A null cursor, an empty result or any exception thrown
     * by the query gives null.
     */
    fun fileName(): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
}
