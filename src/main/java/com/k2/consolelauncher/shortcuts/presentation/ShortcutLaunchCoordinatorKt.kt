package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.getKoin
import org.koin.core.context.GlobalContext
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.shortcuts.domain.M3UCreationService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import org.koin.compose.koinInject

/**
 * Resolves the collaborators of [ShortcutLaunchCoordinator] from Koin and
 * remembers one coordinator for them.
 */
@Composable
internal fun rememberShortcutLaunchCoordinator(): ShortcutLaunchCoordinator {
    // These are required; unlike the optional ones below, a missing binding is not turned into
    // null here.
    val dialogRegistry = koinInject<ShortcutLaunchDialogRegistry>()
    val launcher = koinInject<ShortcutLauncher>()
    val playlistCreationService = koinInject<M3UCreationService>()
    val editService = koinInject<ShortcutEditService>()
    val richPresenceManager = koinInject<RichPresenceManager>()
    val stringResolver = koinInject<StringResolver>()
    val notificationDispatcher = koinInject<NotificationDispatcher>()
    val launchedGameRecord = koinInject<LaunchedGameRecord>()

    // Optional collaborators; null when they can't be resolved (e.g. in inspection mode).
    val resumeResetSuppressor = koinInjectOrNull<ResumeResetSuppressor>()
    // Without a bound GameSources the coordinator still gets a value, the EMPTY one, so this
    // collaborator is never null, unlike the three around it.
    val gameSources = koinInjectOrNull<GameSources>() ?: GameSources.EMPTY
    val copyProgress = koinInjectOrNull<CopyProgress>()
    val gamePlatformFolders = koinInjectOrNull<GamePlatformFolders>()

    val appNavigator = LocalAppNavigator.current
    // Every collaborator and the navigator is a key, so a changed binding or navigator builds a
    // fresh coordinator instead of keeping one that holds stale references.
    return remember(
        dialogRegistry, launcher, playlistCreationService, editService, richPresenceManager,
        stringResolver, notificationDispatcher, launchedGameRecord, resumeResetSuppressor,
        appNavigator, gameSources, copyProgress, gamePlatformFolders,
    ) {
        ShortcutLaunchCoordinator(
            dialogRegistry = dialogRegistry,
            launcher = launcher,
            m3uCreationService = playlistCreationService,
            editService = editService,
            richPresenceManager = richPresenceManager,
            stringResolver = stringResolver,
            notificationDispatcher = notificationDispatcher,
            launchedGameRecord = launchedGameRecord,
            resumeReset = resumeResetSuppressor,
            // A launch counts as from home while the home (Main) screen is on top.
            launchedFromHome = { appNavigator.current == SharedScreen.Main },
            gameSources = gameSources,
            copyProgress = copyProgress,
            platformFolders = gamePlatformFolders,
        )
    }
}

/** Resolves [T] from Koin, or null in previews, when Koin has not been started or when [T] is not bound. */
@Composable
private inline fun <reified T : Any> koinInjectOrNull(): T? =
    if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else getKoin().getOrNull<T>()
