/*
 * Implements the shortcut launch gateway on Android, using the retro platform repository's player
 * lists to decide M3U support and pick a file, then launching retro files through either the
 * hosted first-party player or the repository. Plain apps start from PackageManager launch intents
 * and pinned shortcuts through LauncherApps. Each launch returns a Result wrapping an
 * ActivityLaunchTarget that reports the package and display actually used, with the display
 * cleared when the launch lost its requested display. Successful repository launches of retro
 * files are then recorded in play-time and running-game tracking.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Process
import android.provider.Settings
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.buildActivityOptions
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.domain.PinnedShortcutInfo
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutInfoLoader
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.shortcuts.domain.RetroLaunchRequest
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Bridges shortcut activation logic to the real Android runtime.
 */
internal class AndroidShortcutLaunchGateway(
    private val context: Context,
    private val platformRepository: RetroPlatformRepository,
    private val settingsRepository: SettingsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val stringResolver: StringResolver,
    private val hostedGameLauncher: () -> FirstPartyPlayerGateway,
    private val playTimeTracker: PlayTimeTracker,
    private val runningGameService: RunningGameService? = null,
) : ShortcutLaunchGateway {

    private companion object {
        private const val LOG_TAG = "ShortcutLaunchGateway"
    }

    /**
     * The test is a substring check on each player's regex text, not a regex match, so any player
     * whose pattern mentions "m3u" makes this true. An unknown system gives false. The repository
     * is initialized first on the IO dispatcher.
     */
    override suspend fun platformSupportsM3U(systemName: String): Boolean {
        return withContext(Dispatchers.IO) {
            platformRepository.initialize()
            val platform = platformRepository.getPlatformInfo(systemName) ?: return@withContext false
            platform.playerList.any { player ->
                player.acceptedFilenameRegex.contains("m3u")
            }
        }
    }

    /**
     * Only the pinned flag is carried over, and null comes back when the loader finds no such
     * shortcut.
     */
    override fun findPinnedShortcut(packageName: String, shortcutId: String): PinnedShortcutInfo? =
        ShortcutInfoLoader.findShortcutInfo(
            context,
            packageName,
            shortcutId,
        )?.let { info -> PinnedShortcutInfo(isPinned = info.isPinned) }

    /**
     * Opens the system app-details screen for the package rather than removing anything itself.
     * NEW_TASK lets the start work from a non-Activity context, and a failed start is reported
     * through startActivityOrNotify with the cannot_open_app text.
     */
    override fun removePinnedShortcut(packageName: String) {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { intent -> context.startActivityOrNotify(intent, stringResolver.get(R.string.cannot_open_app)) }
    }

    /**
     * Reads the current value of the system settings flow synchronously, without suspending.
     */
    override fun hasLauncherAccess(): Boolean {
        return settingsRepository.systemFlow.value.openTVActivities
    }

    override suspend fun launchRetroFile(
        systemName: String,
        fileUri: Uri,
        packageName: String?,
        displayId: Int?,
        request: RetroLaunchRequest,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?> = withContext(Dispatchers.IO) {
        val result = try {
            // Without a preferred player the empty id matches none, so the first installed player is used.
            val playerInfo = platformRepository.findInstalledPlayer(systemName, context, packageName.orEmpty())
            // A player id of "first-party" sends the game to the hosted player. The return leaves
            // withContext directly, so that Result passes through unchanged and recordGameLaunch
            // is not called.
            if (playerInfo?.playerId?.value == "first-party") {
                return@withContext hostedGameLauncher().launchGame(
                    request.id,
                    request.name,
                    systemName,
                    fileUri,
                    request.fileName,
                )
            }
            platformRepository.launchFile(systemName, fileUri, context, packageName.orEmpty(), displayId, source)
        } catch (error: Exception) {
            // Any exception from player lookup, the hosted launch or the repository launch is
            // logged, sent to Crashlytics and returned as a failure, with nothing recorded.
            ClLog.log(
                LogCategory.Storage,
                LogLevel.Error,
                LOG_TAG,
                "Error launching retro file, system: $systemName",
                error,
            )
            FirebaseCrashlytics.getInstance().recordException(error)
            return@withContext Result.failure(error)
        }
        // Runs for every successful repository launch, even when the target is null.
        recordGameLaunch(request, result)
        Result.success(result)
    }

    override fun isSupported(): Boolean {
        return settingsRepository.libraryFlow.value.autoLaunchM3U
    }

    /**
     * With a packageName, only that exact player's regex counts, and an id matching no player
     * means no M3U support. Without one, any player of the platform counts.
     */
    override suspend fun selectBestFile(
        entity: RetroEntity,
        systemName: String,
        packageName: String?,
    ): Uri? {
        val files = entity.files
        // An entity with no files yields null before any repository work.
        if (files.isEmpty()) return null
        val supportsM3U = withContext(Dispatchers.IO) {
            platformRepository.initialize()
            val platform = platformRepository.getPlatformInfo(systemName) ?: return@withContext false
            val players = platform.playerList
            if (packageName != null) {
                players.find { it.playerId.value == packageName }?.acceptedFilenameRegex?.contains("m3u") == true
            } else {
                players.any { it.acceptedFilenameRegex.contains("m3u") }
            }
        }
        // Example: with files [game.cue, game.M3U], autoLaunchM3U on and M3U support, game.M3U is
        // chosen. If either condition is false, game.cue is chosen as the first file.
        if (settingsRepository.libraryFlow.value.autoLaunchM3U && supportsM3U) {
            // The extension match ignores case, and the return inside let exits selectBestFile
            // itself.
            files.firstOrNull { it.fileName.endsWith(".m3u", ignoreCase = true) }?.uri?.let { return it }
        }
        return files.firstOrNull()?.uri
    }

    /**
     * Gives null when the index has no entity for the category or it is not a PlatformEntity.
     */
    override suspend fun platformEntity(category: String): PlatformEntity? =
        indexRepository.getEntity(category) as? PlatformEntity

    /**
     * systemName is treated as a package name here.
     */
    override fun launch(
        systemName: String,
        isTV: Boolean,
        displayId: Int?,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?> {
        val pm = context.packageManager
        // On TV the leanback intent is preferred, falling back to the normal launcher intent. When
        // neither exists, the method fails without attempting a start.
        val intent = if (isTV) {
            pm.getLeanbackLaunchIntentForPackage(systemName) ?: pm.getLaunchIntentForPackage(systemName)
        } else {
            pm.getLaunchIntentForPackage(systemName)
        } ?: return Result.failure(IllegalStateException("No launch intent found for app: $systemName"))

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val errorMessage = stringResolver.get(R.string.cannot_open_app)
        // Starts as the requested display. When startActivityOrNotify invokes the trailing
        // callback, it is cleared so the returned target reports no display.
        var launchedDisplayId: Int? = displayId
        val result = context.startActivityOrNotify(
            intent = intent,
            failureTitle = errorMessage,
            options = buildActivityOptions(intent, source, displayId, false)?.toBundle(),
            fallbackToUnsharedOnSharedUriFailure = true,
        ) { launchedDisplayId = null }

        val error = result.exceptionOrNull()
        return if (error == null) {
            // The package comes from the explicit component if set, otherwise from resolving the
            // intent, and may still be null.
            Result.success(
                ActivityLaunchTarget(
                    packageName = intent.component?.packageName ?: intent.resolveActivity(pm)?.packageName,
                    displayId = launchedDisplayId,
                ),
            )
        } else {
            // Every start failure is rewrapped as ActivityNotFoundException carrying the localized
            // message, with the original error kept as its cause.
            Result.failure(
                ActivityNotFoundException(errorMessage).apply {
                    initCause(error)
                },
            )
        }
    }

    override fun startShortcut(
        packageName: String,
        shortcutId: String,
        displayId: Int?,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?> {
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        return try {
            // The blank intent exists only so buildActivityOptions can fill it; its sourceBounds
            // are then passed on to startShortcut.
            val intent = Intent()
            val options = buildActivityOptions(intent, source, displayId, false)
            // The shortcut is started for the current user. The resulting activity's package is
            // not known here, so the target reports a null package.
            launcherApps.startShortcut(
                packageName,
                shortcutId,
                intent.sourceBounds,
                options?.toBundle(),
                Process.myUserHandle(),
            )
            Result.success(ActivityLaunchTarget(packageName = null, displayId = displayId))
        } catch (error: ActivityNotFoundException) {
            ClLog.log(
                LogCategory.Storage,
                LogLevel.Error,
                LOG_TAG,
                "Failed to launch shortcut: $packageName/$shortcutId",
                error,
            )
            Result.failure(error)
        } catch (error: SecurityException) {
            // When a display was requested, the start is retried with no bounds and no options.
            // Success then reports a null display, because the display request was dropped.
            if (displayId != null) {
                try {
                    launcherApps.startShortcut(
                        packageName,
                        shortcutId,
                        null,
                        null,
                        Process.myUserHandle(),
                    )
                    Result.success(ActivityLaunchTarget(packageName = null, displayId = null))
                } catch (fallbackError: Exception) {
                    ClLog.log(
                        LogCategory.Storage,
                        LogLevel.Error,
                        LOG_TAG,
                        "Security exception launching shortcut on display: $packageName/$shortcutId",
                        fallbackError,
                    )
                    Result.failure(fallbackError)
                }
            } else {
                ClLog.log(
                    LogCategory.Storage,
                    LogLevel.Error,
                    LOG_TAG,
                    "Security exception launching shortcut: $packageName/$shortcutId",
                    error,
                )
                Result.failure(error)
            }
        }
    }

    /**
     * Each recorder is wrapped on its own, so a failure in play-time tracking does not skip the
     * running-game record. Both errors are discarded. A null runningGameService skips the second
     * record, and a null target passes a null package.
     */
    private suspend fun recordGameLaunch(request: RetroLaunchRequest, target: ActivityLaunchTarget?) {
        runCatching {
            playTimeTracker.addPlayTime(System.currentTimeMillis(), request.id)
        }
        runCatching {
            runningGameService?.recordLaunch(request.id, request.name, target?.packageName)
        }
    }
}
