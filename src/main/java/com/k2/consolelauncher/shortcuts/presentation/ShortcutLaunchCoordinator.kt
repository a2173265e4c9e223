/*
 * Launches shortcuts from any screen and turns each launch outcome into a dialog state. A call to
 * launch first routes remote games to a game sheet and may show a content warning, then calls
 * ShortcutLauncher and hands the LaunchResult to handleLaunchResult. That method records
 * successful launches or stores a PendingDialog in pendingDialog, a Compose state that Render
 * observes and draws. Dialog callbacks clear that state before they relaunch through the render
 * helpers or call the request's onCancelled. pendingFolderRequest holds a game offer that is
 * waiting on a ROM folder, and folderChosen consumes it.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.PlatformNameLookup
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.DeviceFacts
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.presentation.components.dialogs.DisplaySelectionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.rememberFolderPicker
import com.k2.consolelauncher.core.presentation.openAppSettings
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.discord.presence.GameSessionInfo
import com.k2.consolelauncher.discord.presence.PresenceMode
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.shortcuts.domain.LaunchResult
import com.k2.consolelauncher.shortcuts.domain.M3UCreationService
import com.k2.consolelauncher.shortcuts.domain.RemoteExtras
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncher
import com.k2.consolelauncher.shortcuts.domain.isRemoteFolder
import com.k2.consolelauncher.shortcuts.domain.remotePlatformId
import kotlinx.coroutines.flow.StateFlow
import com.k2.consolelauncher.core.domain.games.OfferState
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Cross-screen shortcut launch facade.
 */
internal class ShortcutLaunchCoordinator(
    private val dialogRegistry: ShortcutLaunchDialogRegistry,
    internal val launcher: ShortcutLauncher,
    internal val m3uCreationService: M3UCreationService,
    private val editService: ShortcutEditService,
    private val richPresenceManager: RichPresenceManager,
    internal val stringResolver: StringResolver,
    internal val notificationDispatcher: NotificationDispatcher,
    private val launchedGameRecord: LaunchedGameRecord,
    private val resumeReset: ResumeResetSuppressor? = null,
    private val launchedFromHome: () -> Boolean = { false },
    internal val gameSources: GameSources = GameSources.EMPTY,
    internal val copyProgress: CopyProgress? = null,
    internal val platformFolders: GamePlatformFolders? = null,
) {
    /** The dialog currently waiting to be shown, if any. */
    internal val pendingDialog = mutableStateOf<PendingDialog?>(null)

    /** The offer waiting on a ROM folder, pending the folder picker. */
    internal val pendingFolderRequest = mutableStateOf<FolderRequest?>(null)

    /**
     * An offer that needs a ROM folder for its platform before it can be handed to its source.
     */
    internal class FolderRequest(
        val offer: GameOffer,
        val title: String,
        val platform: String,
    )

    /**
     * Renders whichever shortcut launch dialog is currently pending.
     */
    @Composable
    fun Render() {
        // The scope belongs to this composition, so relaunch coroutines started from dialog
        // callbacks are cancelled if Render leaves the composition.
        val scope = rememberCoroutineScope()
        // pendingDialog is a mutableStateOf, so reading it here makes Render recompose on every
        // setPendingDialog call. A null value draws nothing.
        val dialog = pendingDialog.value ?: return
        // Every branch except Navigate returns explicitly. Navigate only starts an effect and
        // falls through to the end of the function.
        when (dialog) {
            is PendingDialog.ContentWarning -> {
                // Accepting clears the dialog at once and relaunches with the warning accepted;
                // dismissing clears it and cancels the request.
                dialogRegistry.renderLaunchDialog(dialog.request.shortcutData!!, {
                    // The warning is cleared before the relaunch coroutine starts, so any dialog
                    // that the relaunch sets afterwards is not overwritten by this clear.
                    setPendingDialog(null)
                    scope.launch { renderContentWarning(this@ShortcutLaunchCoordinator, dialog) }
                }, {
                    setPendingDialog(null)
                    dialog.request.onCancelled?.invoke()
                })
                return
            }

            is PendingDialog.FileSelection -> {
                // Arguments in order are the files, hasM3U, canCreateM3U, the pick callback, the
                // optional create-M3U callback and the dismiss callback. A picked file's uri goes
                // to renderFileSelection with this dialog, which still carries the original
                // request.
                FileSelectionDialog(
                    dialog.files,
                    dialog.hasM3U,
                    dialog.canCreateM3U,
                    { file -> scope.launch { renderFileSelection(file.uri, this@ShortcutLaunchCoordinator, dialog) } },
                    // Only offered when an M3U can be made and none exists yet
                    if (dialog.canCreateM3U && !dialog.hasM3U) {
                        { scope.launch { renderCreateM3U(this@ShortcutLaunchCoordinator, dialog) } }
                    } else {
                        null
                    },
                    {
                        // Dismissing counts as a cancel. For requests built by launch(data, ...),
                        // onCancelled is the caller's onLaunchFailed.
                        ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "fileSelection: dismissed - canceling launch")
                        setPendingDialog(null)
                        dialog.request.onCancelled?.invoke()
                    },
                )
                return
            }

            is PendingDialog.DisplaySelection -> {
                // onSelect passes the chosen display id and the "always" flag to selectDisplay
                // together with this dialog, which holds the request to relaunch. The trailing
                // true is passed positionally to DisplaySelectionDialog.
                DisplaySelectionDialog(
                    displays = dialog.displays,
                    onSelect = { display, always ->
                        scope.launch { selectDisplay(display.displayId, always, dialog) }
                    },
                    onDismiss = {
                        ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "displaySelection: dismissed - canceling launch")
                        setPendingDialog(null)
                        dialog.request.onCancelled?.invoke()
                    },
                    true,
                )
                return
            }

            is PendingDialog.DisplaySelectionOnly -> {
                // This variant has no LaunchRequest. Selecting a display only calls
                // onDisplaySelected, and dismissing calls nothing beyond the clear. The clear runs
                // before the callback, so a dialog the callback sets stays in place.
                DisplaySelectionDialog(
                    displays = dialog.displays,
                    onSelect = { display, _ ->
                        ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "displaySelectionOnly: selected display=${display.displayId}")
                        setPendingDialog(null)
                        dialog.onDisplaySelected(display.displayId)
                    },
                    onDismiss = {
                        ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "displaySelectionOnly: dismissed")
                        setPendingDialog(null)
                    },
                )
                return
            }

            is PendingDialog.Navigate -> {
                // A CompositionLocal can only be read during composition, so the navigator is
                // captured here and passed into the effect's coroutine.
                val navigator = LocalAppNavigator.current
                // The effect is keyed on this dialog instance, so navigation runs once per
                // Navigate dialog, and the dialog is cleared first.
                LaunchedEffect(dialog) {
                    renderNavigateFolder(this@ShortcutLaunchCoordinator, navigator, dialog)
                }
            }

            is PendingDialog.GameSheet -> {
                // Each offer's StateFlow is collected, so the sheet recomposes whenever any source
                // reports a change. The list order follows dialog.states.
                val offerStates = dialog.states.map { stateFlow -> stateFlow.collectAsState().value }
                // Without a copyProgress the sheet always sees CopyProgressState.Idle.
                val copyState = copyProgress?.state?.collectAsState()?.value ?: CopyProgressState.Idle
                // Reading the state during composition keys the LaunchedEffect below, so the
                // effect restarts each time a new folder request is stored.
                val folderRequest = pendingFolderRequest.value
                // A picker that closes without a choice returns a null uri, and in that case
                // nothing is launched.
                val openFolderPicker = rememberFolderPicker { uri: Uri? ->
                    if (uri != null) scope.launch { resumeFolderPick(uri) }
                }
                LaunchedEffect(folderRequest) {
                    renderFolderCallback(folderRequest) { openFolderPicker() }
                }
                // Both the sheet's dismiss action and its dismiss callback end the launch through
                // onCancelled.
                val onDismiss: () -> Unit = {
                    // A copy that is still active is reset to Idle before the sheet closes.
                    copyProgress?.state?.let { state -> if (state.value.active) state.value = CopyProgressState.Idle }
                    setPendingDialog(null)
                    dialog.request.onCancelled?.invoke()
                }
                // In preview or inspection mode Koin is not queried, so platformName stays null
                // there.
                val lookup = if (LocalInspectionMode.current) null else koinInject<PlatformNameLookup>()
                val platformName = lookup?.resolveName(dialog.platform)
                val artwork = rememberShortcutImageModel(dialog.request.entity, "home.default.tile")
                // Arguments in order are the title, canPlay, remote origin name, collected offer
                // states, platform name, artwork, a null argument and whether the device is a
                // television.
                val state = GameSheetState(
                    dialog.title,
                    dialog.canPlay,
                    dialog.remoteName,
                    offerStates,
                    platformName,
                    artwork,
                    null,
                    DeviceFacts.current.isTelevision,
                )
                // Play reads the dialog at click time, so a click after the sheet was replaced or
                // closed does nothing; the dialog is cleared before the launch runs.
                val sourceAction = remember(this) { RenderSourceAction(this) }
                // Both play buttons share this guard and differ only in the relaunch helper they
                // pass in.
                fun play(relaunch: suspend (ShortcutLaunchCoordinator, LaunchRequest) -> Unit) {
                    // This runs inside a click callback and not during composition, so it reads
                    // the dialog that is current at click time.
                    val sheet = pendingDialog.value as? PendingDialog.GameSheet
                    if (sheet != null && sheet.canPlay) {
                        setPendingDialog(null)
                        scope.launch { relaunch(this@ShortcutLaunchCoordinator, sheet.request) }
                    }
                }
                // The first and last lambdas are the two play actions. The lambdas in between
                // forward source actions, dismiss the sheet and cancel a running copy.
                GameSheet(
                    state,
                    { play(::renderLaunch13) },
                    { offer: GameOffer, action: SourceAction -> sourceAction(action, offer) },
                    onDismiss,
                    copyState,
                    {
                        // The property is read once, so the active check, the state change and the
                        // cancel all act on the same CopyProgress.
                        val progress = copyProgress
                        // State moves to Cancelling before the cancel runs, so a repeat click sees
                        // an inactive state and is ignored.
                        if (progress != null && progress.state.value.active) {
                            progress.state.value = CopyProgressState.Cancelling
                            // The cancel runs in the progress object's own scope rather than the
                            // composition scope, so it continues even if the sheet closes.
                            progress.scope.launch { progress.cancel() }
                        }
                    },
                    { play(::renderLaunch15) },
                )
                return
            }

            is PendingDialog.RunningChoice -> {
                // The request is captured now, because the callbacks run after pendingDialog has
                // been cleared.
                val request = dialog.request
                val titles = dialog.running.map { game -> game.title }
                // Titles are joined with joinToString's default ", " separator. Switching and
                // keeping both relaunch the same request through separate helpers.
                RunningGameDialog(
                    titles.joinToString(),
                    onSwitchToGame = {
                        setPendingDialog(null)
                        scope.launch { renderRunningCloseAndPlay(this@ShortcutLaunchCoordinator, request, dialog) }
                    },
                    onCancel = {
                        setPendingDialog(null)
                        request.onCancelled?.invoke()
                    },
                    onViewRunningGame = {
                        setPendingDialog(null)
                        scope.launch { renderRunningKeepBoth(this@ShortcutLaunchCoordinator, request) }
                    })
                return
            }

            is PendingDialog.CouldNotClose -> {
                // The context is read during composition so that the settings callback can use it
                // later.
                val context = LocalContext.current
                val titles = dialog.games.joinToString { game -> game.title }
                RunningGameDialogs(
                    titles,
                    // Opens the system page of the first game that could not be closed.
                    onOpenSettings = {
                        setPendingDialog(null)
                        openAppSettings(context, dialog.games.first().packageName)
                    },
                    onDismiss = { setPendingDialog(null) },
                    onClosedByHand = { setPendingDialog(null) })
                return
            }
        }
    }

    /**
     * The user chose the ROM folder a picked offer needed. Remember it for the offer's platform,
     * then hand the offer back to its source as a download.
     */
    suspend fun folderChosen(uri: Uri) {
        // Without a pending request this does nothing. Clearing it before the suspending calls
        // keeps a second pick from repeating the download.
        val request = pendingFolderRequest.value ?: return
        pendingFolderRequest.value = null
        // When platformFolders is null the folder is not stored, but the download is still handed
        // to the source. An unknown source id does nothing.
        platformFolders?.resolvePlatformFolder(request.platform, uri)
        // Re-run through the source, now it can see the granted folder
        val source = gameSources.byId(request.offer.sourceId)
        source?.perform(SourceAction.DOWNLOAD, request.offer, request.title, request.platform)
    }

    // Every branch either clears pendingDialog or replaces it, so the previous dialog never
    // outlives a result. Branches that need input keep the request in the new dialog so that it
    // can be relaunched with its callbacks.
    suspend fun handleLaunchResult(result: LaunchResult, request: LaunchRequest) {
        when (result) {
            is LaunchResult.Launched -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: launched successfully")
                setPendingDialog(null)
                // The bookkeeping below runs 200 ms after the dialog is cleared. Because it runs
                // in the same coroutine, onLaunched waits too.
                delay(200)
                val now = System.currentTimeMillis()
                val entity = request.entity
                if (entity is RetroEntity) {
                    // A retro game's platform gets a key one below the game's. For example, with
                    // now = 1000 the platform gets 999 and the game gets 1000.
                    editService.setSortKey(entity.platformId, now - 1)
                }
                editService.setSortKey(entity.id, now)
                recordLaunch(request, result.packageName, result.displayId, now)
                // For immediateName, a RetroEntity supplies its name, an AppEntity its package
                // name, and any other entity its id.
                val sessionInfo = GameSessionInfo(immediateName = when (entity) {
                    is RetroEntity -> entity.name
                    is AppEntity -> entity.packageName
                    else -> entity.id
                }, shortcutId = entity.id)
                // The settings and connection status are checked, and the session started, while
                // holding the manager's lock. A session starts only when Discord is Ready and
                // Playing is among the enabled modes.
                synchronized(richPresenceManager.lock) {
                    if (richPresenceManager.settings.enabledModes.isNotEmpty() &&
                        richPresenceManager.presenceSource.connectionStatus.value == DiscordConnectionStatus.Ready &&
                        richPresenceManager.settings.enabledModes.contains(PresenceMode.Playing)) {
                        richPresenceManager.startSession(info = sessionInfo, detected = false, startEpoch = richPresenceManager.clock(), platform = null)
                    }
                }
                // onLaunched is a suspend callback and finishes before any notification below is
                // sent.
                request.onLaunched?.invoke()
                val data = request.shortcutData
                // The notification title falls back to the entity id when there is no runtime
                // display title.
                val title = data?.runtimeInfo?.displayTitle ?: request.entity.id
                if (result.startedAgain) {
                    // This informational notice is shown only when the launcher reports
                    // startedAgain.
                    notificationDispatcher.onNotification(NotificationIcon.Info, stringResolver.format(title, id = 2131888319))
                }
                if (result.notClosed.isNotEmpty()) {
                    // This replaces the null set above, so the user sees which games stayed open
                    // even though the launch itself succeeded.
                    setPendingDialog(PendingDialog.CouldNotClose(result.notClosed))
                }
                return
            }

            is LaunchResult.NeedsFileSelection -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: needs file selection")
                // The request is kept with the file list so that the picked file can relaunch it
                // with the same callbacks.
                setPendingDialog(PendingDialog.FileSelection(
                    request,
                    result.files,
                    result.hasM3U,
                    result.canCreateM3U
                ))
                return
            }

            is LaunchResult.NeedsDisplaySelection -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: needs display selection")
                setPendingDialog(PendingDialog.DisplaySelection(
                    request,
                    result.displays
                ))
                return
            }

            is LaunchResult.Error -> {
                // A failure is logged, shown as an error notification built from the reason, and
                // then reported to the caller through onCancelled.
                ClLog.log(LogCategory.Storage, LogLevel.Error, "ShortcutLaunchCoordinator", "handleLaunchResult: launch failed - ${result.reason}", null)
                notificationDispatcher.showError(stringResolver.format(result.reason, id = 2131888867))
                setPendingDialog(null)
                request.onCancelled?.invoke()
                return
            }

            // Cancelled is a single object, so it is matched without is.
            LaunchResult.Cancelled -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: canceled during the game start")
                setPendingDialog(null)
                request.onCancelled?.invoke()
                return
            }

            is LaunchResult.Resumed -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: the game was already running, brought forward")
                setPendingDialog(null)
                // A resumed game is recorded with a null display. Sort keys, rich presence and
                // notifications are skipped.
                recordLaunch(request, result.packageName, null, System.currentTimeMillis())
                request.onLaunched?.invoke()
                return
            }

            is LaunchResult.NeedsRunningDecision -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: ${result.running.size} other game(s) running, asking")
                // The running games are stored with the request, and the choice is then handled in
                // Render's RunningChoice branch.
                setPendingDialog(PendingDialog.RunningChoice(request, result.running))
                return
            }

            is LaunchResult.NeedsNavigation -> {
                ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "handleLaunchResult: needs navigation to ${result.folderId}")
                // Navigate carries only the folder id, so neither onLaunched nor onCancelled is
                // called for this result.
                setPendingDialog(PendingDialog.Navigate(result.folderId))
                return
            }
        }
    }

    // This builds a LaunchRequest from loose arguments. onLaunchFailed becomes onCancelled,
    // controllerScope becomes source, and the other request fields keep their defaults.
    suspend fun launch(
        data: ShortcutData,
        displayId: Int? = null,
        onLaunched: (suspend () -> Unit)? = null,
        onLaunchFailed: (() -> Unit)? = null,
        chooseDisplay: Boolean = false,
        controllerScope: LaunchSource? = null,
        chooseFile: Boolean = false
    ) {
        ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "launch: id=${data.entity.id}, display=$displayId")
        launch(LaunchRequest(entity = data.entity, shortcutData = data, currentDisplayId = displayId, chooseDisplay = chooseDisplay, chooseFile = chooseFile, onLaunched = onLaunched, onCancelled = onLaunchFailed, source = controllerScope))
    }

    suspend fun launch(request: LaunchRequest) {
        val shortcut = request.entity
        val data = request.shortcutData
        // Games in a remote folder never reach the launcher. Their offers are parsed from metadata
        // extras, and missing or unparseable extras give an empty list.
        if (shortcut is RetroEntity && isRemoteFolder(shortcut.platformId)) {
            val extras = data?.metadata?.commonMetadata?.extras
            val offers = (if (extras != null) RemoteExtras.parseOffers(extras) else null) ?: emptyList()
            val platform = remotePlatformId(shortcut.platformId)
            if (offers.isEmpty() || platform == null) {
                ClLog.warn(LogCategory.Storage, "ShortcutLaunchCoordinator", "launch: remote game ${shortcut.name} has no offers, not launching")
                request.onCancelled?.invoke()
                return
            }
            // A missing display title becomes an empty title. The sheet opens without Play, so the
            // user must pick a source.
            showGameSheet(request, data?.runtimeInfo?.displayTitle ?: "", platform, showPlay = false, offers = offers)
            return
        }

        // Once dialogAnswered is set, the warning is skipped and the request goes on to the
        // launcher.
        if (!request.dialogAnswered && data != null && dialogRegistry.needsDialog(data)) {
            ClLog.debug(LogCategory.Storage, "ShortcutLaunchCoordinator", "launch: needs content dialog")
            setPendingDialog(PendingDialog.ContentWarning(request))
            return
        }

        // Suppression is used only when a suppressor exists and launchedFromHome() returns true.
        // Otherwise the launcher is called directly.
        val suppressor = resumeReset
        val fromHome = launchedFromHome()
        val result = if (suppressor == null || !fromHome) {
        // chooseFile is only honoured when no file was chosen. A picked file always goes
        // through the normal path.
        launcher.launch(
            request.entity,
            request.currentDisplayId,
            request.selectedDisplayId,
            request.selectedFileUri,
            request.chooseDisplay,
            request.source,
            request.shortcutData?.runtimeInfo?.displayTitle,
            request.runningAnswer,
            request.chooseFile && request.selectedFileUri == null
        )} else {
            // The prior flag is saved and suppression is turned on for the call. It is restored
            // after a throw or after any result other than Launched or Resumed. For example, with
            // previous = false, Launched leaves it true, while NeedsFileSelection sets it back to
            // false.
            val previous = suppressor.isSuppressed()
            suppressor.setSuppressed(true)
            val launchResult = try { launcher.launch(
                request.entity,
                request.currentDisplayId,
                request.selectedDisplayId,
                request.selectedFileUri,
                request.chooseDisplay,
                request.source,
                request.shortcutData?.runtimeInfo?.displayTitle,
                request.runningAnswer,
                request.chooseFile && request.selectedFileUri == null
            ) } catch (t: Throwable) {
                suppressor.setSuppressed(previous)
                throw t
            }
            when (launchResult) {
                is LaunchResult.Launched, is LaunchResult.Resumed -> Unit
                else -> suppressor.setSuppressed(previous)
            }
            launchResult
        }

        // Both paths pass their result to the same handler.
        handleLaunchResult(result, request)
    }

    /**
     * Binds each of [offers] to the state reported by its source and opens the game sheet over
     * them. Without any bound source the launch counts as failed.
     */
    internal fun showGameSheet(request: LaunchRequest, title: String, platform: String, showPlay: Boolean, offers: List<GameOffer>) {
        // Offers whose source id is unknown, or whose source returns no state, are dropped, so
        // offerStates can hold fewer entries than offers.
        @Suppress("UNCHECKED_CAST")
        val offerStates = offers.mapNotNull { offer ->
            gameSources.byId(offer.sourceId)?.observeState(offer, platform) as StateFlow<OfferState>?
        }
        if (offerStates.isEmpty()) {
            ClLog.warn(LogCategory.Storage, "ShortcutLaunchCoordinator", "launch: no source is bound for ${request.entity.id}")
            request.onCancelled?.invoke()
            return
        }
        // The origin name comes from the last offer and is shown only on sheets without Play, such
        // as remote games.
        val primaryOffer = offers.lastOrNull()
        val remoteOriginName = if (showPlay) null else primaryOffer?.originName
        setPendingDialog(
            PendingDialog.GameSheet(
                request,
                title,
                platform,
                showPlay,
                remoteOriginName,
                offers,
                offerStates,
            ),
        )
    }

    // The title comes from the runtime display title first, then a type-specific field: name,
    // package name, Android shortcut id or id.
    private fun recordLaunch(request: LaunchRequest, packageName: String?, displayId: Int?, launchedAtMs: Long) {
        val shortcut = request.entity
        val data = request.shortcutData
        val title = data?.runtimeInfo?.displayTitle ?: when (shortcut) {
            is RetroEntity -> shortcut.name
            is AppEntity -> shortcut.packageName
            is ShortcutAppEntity -> shortcut.androidShortcutId
            else -> shortcut.id
        }
        // The record stores the entity id, title, optional package and display, and the launch
        // time in milliseconds.
        launchedGameRecord.recordLaunch(LaunchedGame(shortcut.id, title, packageName, displayId, launchedAtMs))
    }

    // There is a single slot, so setting a dialog replaces whatever was pending. Render shows the
    // new value on its next recomposition.
    fun setPendingDialog(dialog: PendingDialog?) {
        pendingDialog.value = dialog
    }

    // Returns false without calling onCancelled when no offer list exists or the list is empty. It
    // returns true once showGameSheet runs, even if that method then cancels the request because
    // no source is bound.
    suspend fun showSources(data: ShortcutData, onLaunchFailed: (() -> Unit)?): Boolean {
        val request = LaunchRequest(entity = data.entity, shortcutData = data, onCancelled = onLaunchFailed)
        val offerList = offersForLocalGame(gameSources, data) ?: return false
        if (offerList.offers.isEmpty()) return false
        showGameSheet(request, offerList.title, offerList.platform, showPlay = true, offers = offerList.offers)
        return true
    }
}
