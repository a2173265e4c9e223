package com.k2.consolelauncher.feature.home.presentation

import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseServiceWatch
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadges
import com.k2.consolelauncher.feature.home.domain.BackdropHubGateway
import com.k2.consolelauncher.feature.home.domain.ConnectedControllers
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.play.presentation.ResumeTileUi
import com.k2.consolelauncher.play.presentation.ResumeTiles
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.GameStartOutcome
import com.k2.consolelauncher.shortcuts.domain.GameStartStage
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Presentation ViewModel for the home menu. Data comes from [gateway]; this owns
 * the presentation state: focus, dock return, list session, ordering and the
 * [handheldUiState] projection.
 */
class MainScreenViewModel(
    val gateway: MainScreenGateway,
    val resumeTiles: ResumeTiles? = null,
    internal val backdropHubGateway: BackdropHubGateway? = null,
    private val notifications: NotificationsGateway? = null,
    private val controllers: ConnectedControllers? = null,
    private val gameStartStage: GameStartStage? = null,
    internal val pauseWatch: PauseServiceWatch? = null,
    private val runningGames: RunningGameService? = null,
) : ViewModel() {
    /** Index of the shortcut anchored at the top of the list; a plain `var`, not persisted. */
    var topAnchorIndex = 0

    /** Passed to the gateway when asking for the current sort type. */
    var sortReversed = false

    /** Whether the pause overlay is currently shown. */
    val pauseOverlayActive: StateFlow<Boolean> =
        pauseWatch?.interrupted?.stateIn(viewModelScope, SharingStarted.Eagerly, false) ?: MutableStateFlow(false)

    /** The carousel's resume tiles, seeded from the current snapshot. */
    val resumeTileFlow: StateFlow<List<ResumeTileUi>> = if (resumeTiles != null) {
        // Eager sharing, seeded from current(), means the value is ready before any UI collects
        // it.
        resumeTiles.tiles.stateIn(viewModelScope, SharingStarted.Eagerly, resumeTiles.current())
    } else {
        MutableStateFlow(emptyList())
    }

    /**
     * Library entries for the IDs shown in the Resume / Running Games tiles:
     * running games first, then resumable ones, each counted once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val suspendedLibrary = combine(
        resumeTileFlow,
        runningGames?.runningState ?: flowOf(emptyList()),
    ) { resumable, running ->
        val resumableIds = resumable.map { tile -> ShortcutId.of(tile.gameId) }
        val runningIds = running.map { entry -> entry.gameId }
        (runningIds + resumableIds).toCollection(LinkedHashSet())
    }.distinctUntilChanged()
        .flatMapLatest { ids -> if (ids.isEmpty()) flowOf(emptyMap()) else gateway.libraryTiles(ids) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val handheldUiState: StateFlow<HandheldUiState> = gateway.observeState()

    /**
     * Unread count plus the shortcuts whose app has a posted, non-ongoing
     * notification. Empty while access is not granted or nothing is unread.
     */
    val notificationBadges: StateFlow<HomeNotificationBadges> = if (notifications != null) {
        combine(
            notifications.notificationAccess(),
            notifications.pendingNotifications(),
            notifications.activeNotifications(),
            handheldUiState.map { it.shortcutData },
        ) { access, unreadCount, posted, shortcuts ->
            if (access == NotificationAccess.Granted && unreadCount > 0) {
                // Ongoing notifications never badge a shortcut; only posted, non-ongoing ones
                // count.
                val postingPackages = posted.filter { notification -> notification.clearable }
                    .mapTo(HashSet()) { notification -> notification.packageName }
                // Only app and app-shortcut entities carry a package to match; any other entity
                // kind is never badged.
                val badgedIds = shortcuts.filter { data ->
                    when (val entity = data.entity) {
                        is AppEntity -> postingPackages.contains(entity.packageName)
                        is ShortcutAppEntity -> postingPackages.contains(entity.packageName)
                        else -> false
                    }
                }.mapTo(LinkedHashSet()) { data -> ShortcutId.of(data.entity.id) }
                HomeNotificationBadges(unreadCount, badgedIds)
            } else {
                HomeNotificationBadges()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeNotificationBadges())
    } else {
        MutableStateFlow(HomeNotificationBadges())
    }

    /** Number of connected controllers, polled once a second while observed. */
    val controllerCount: StateFlow<Int> = if (controllers != null) {
        // The loop runs only while the flow is collected; WhileSubscribed stops it 5 s after the
        // last subscriber leaves.
        flow {
            while (true) {
                emit(controllers.count())
                delay(1_000)
            }
        }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)
    } else {
        MutableStateFlow(0)
    }

    /** Arrival cue for the latest notification; cleared again after 5 s. */
    private val _arrivalCue = MutableStateFlow<ArrivalCue?>(null)
    val arrivalCue: StateFlow<ArrivalCue?> = _arrivalCue

    init {
        notifications?.let { n ->
            viewModelScope.launch {
                n.onIncomingNotifications().collectLatest { notification ->
                    // Cues only fire while notification access is granted.
                    if (n.notificationAccess().value == NotificationAccess.Granted) {
                        val label = notification.title?.takeIf { title -> title.isNotBlank() }
                        val body = notification.text?.takeIf { text -> text.isNotBlank() }
                        // Each arrival replaces the shown cue. A second arrival inside the window
                        // cancels this block through collectLatest, so the new cue is shown and the
                        // new 5 s timer clears it.
                        _arrivalCue.value = ArrivalCue(notification.appLabel, label, body)
                        delay(5_000)
                        // Clearing by plain assignment removes whatever cue is current, including
                        // one set by a later arrival.
                        _arrivalCue.value = null
                    }
                }
            }
        }
    }

    /**
     * Currently focused shortcut ID. Written by [setFocusedShortcut], read via
     * [focusedShortcutId] from outside this module.
     */
    internal val focusedShortcutIdFlow = mutableStateOf<ShortcutId?>(null)

    /** Consumed-once return-focus seed for dock restoration. */
    internal val dockReturnFocus = DockReturnFocus()

    /** One-shot list-session seed for returning to the library grid. */
    internal val shortcutListSession = ShortcutListSession()

    /** Currently pending index for a visual rearrangement. */
    internal val pendingRearrangeIndex = mutableIntStateOf(0)

    /** The committed display order written by [applyShortcutOrder]; null until one is applied. */
    internal val orderedShortcuts = mutableStateOf<List<ShortcutId>?>(null)

    /** Current sort type. */
    internal val sortType = mutableStateOf<SortType>(SortType.Auto)

    /** Bumped each time a focused-shortcut request clears the selection. */
    internal val selectionResetTick = mutableIntStateOf(0)

    /** The newest focused-shortcut request applied; a plain `var`, not persisted. */
    var lastFocusRequest = 0

    init {
        // Focus follows the newest resume tile whenever the leading tile changes.
        resumeTiles?.let { tiles ->
            viewModelScope.launch {
                // Seeded from the current snapshot, so a leader that already existed at start does
                // not steal focus when the flow first replays it.
                var previousLeader = tiles.current().firstOrNull()?.gameId
                tiles.tiles.collect { list ->
                    val leader = list.firstOrNull()?.gameId
                    if (leader != null) {
                        // Focus moves only when a different package takes the lead; an unchanged
                        // leader leaves the user's focus alone, and an empty list changes nothing.
                        if (previousLeader == null || previousLeader != leader) {
                            setFocusedShortcut(leader)
                        }
                    }
                    previousLeader = leader
                }
            }
        }
    }

    /** Current focused package. */
    fun focusedShortcutId(): String? = focusedShortcutIdFlow.value?.value

    /**
     * Resumes a tile. With a game-start stage the tile is only resumed when the
     * stage lets the launch proceed; otherwise it is resumed directly.
     */
    fun launchResumeTile(packageName: String, source: LaunchSource?) {
        val tiles = resumeTiles ?: return
        val entry = resumeTileFlow.value.firstOrNull { tile -> tile.gameId == packageName }
        val stage = gameStartStage
        // A tile not found in the current snapshot skips the stage and is resumed directly.
        if (stage != null && entry != null) {
            viewModelScope.launch {
                // Resume and finish run only on Proceed; any other outcome leaves the tile
                // suspended, and finish is not called.
                val outcome = stage.startGame(entry.title, entry.thumbnail ?: Uri.EMPTY, source)
                if (outcome is GameStartOutcome.Proceed) {
                    tiles.resume(packageName)
                    stage.finish()
                }
            }
            return
        }
        tiles.resume(packageName)
    }

    /** Closes a suspended game; on failure [onError] gets the error message, or the package name. */
    fun closeSuspended(packageName: String, onError: (String) -> Unit) {
        val tiles = resumeTiles ?: return
        viewModelScope.launch {
            // Only a failed Result reaches onError; success is silent. A null message falls back
            // to the package name.
            tiles.close(packageName).exceptionOrNull()?.let { error ->
                onError(error.message ?: packageName)
            }
        }
    }

    /**
     * Applies an order received from the shell. Resumable and running entries keep
     * their installed-list positions; a manual sort persists the order instead.
     */
    fun applyShortcutOrder(orderIds: List<ShortcutId>) {
        val installedIds = handheldUiState.value.shortcutData.map { e -> ShortcutId.of(e.entity.id) }

        val livePkgs = resumeTileFlow.value.mapTo(HashSet()) { e -> ShortcutId.of(e.gameId) }
        val livePkgsRun = runningGames?.runningState?.value?.mapTo(HashSet()) { e -> e.gameId }
            ?: emptySet()
        val livePkgsSet = livePkgs + livePkgsRun

        var finalOrderIds = orderIds
        // With nothing resumable or running, the shell's order is used unchanged.
        if (livePkgsSet.isNotEmpty()) {
            // Live IDs are pulled out of the shell's order and re-inserted at their index in the
            // installed list. Example: order [A,B,C], installed [B,X,C] with X live gives
            // [A,X,B,C]; X could not be in the shell order if it sat past the end.
            val filteredOrder = finalOrderIds.filter { id -> !livePkgsSet.contains(id) }.toMutableList()
            installedIds.forEachIndexed { index, id ->
                if (livePkgsSet.contains(id)) {
                    // An installed index past the end of the shrunken list is clamped, so the ID
                    // is appended instead of throwing IndexOutOfBounds.
                    filteredOrder.add(index.coerceAtMost(filteredOrder.size), id)
                }
            }
            finalOrderIds = filteredOrder
        }

        // A non-manual sort only publishes the order for display and saves nothing; the manual
        // path below never writes sortType or orderedShortcuts.
        if (!gateway.getSortType(sortReversed).isManual) {
            sortType.value = gateway.getSortType(sortReversed)
            orderedShortcuts.value = finalOrderIds
            return
        }

        // Manual sort: keep only the IDs the gateway still knows, then persist.
        val manualKeep = gateway.getHiddenIds()
        // IDs the gateway does not list as orderable are dropped before saving, so live entries
        // re-inserted above are kept only if the gateway still accepts them.
        val projected = finalOrderIds.filter { id -> manualKeep.contains(id) }
        gateway.saveHomeShortcuts(ArrayList(projected))
    }

    /** Confirms the prompt: the order shown becomes the saved manual order. */
    fun confirmSwitchToManual() {
        val order = orderedShortcuts.value ?: return
        orderedShortcuts.value = null
        gateway.switchToManualOrder(ArrayList(order))
    }

    /** Dismisses the prompt; the sort stays as it is and nothing is saved. */
    fun dismissSwitchToManual() {
        orderedShortcuts.value = null
    }

    /** Top bar: the clock opens the alarms (date settings when no alarm app answers). */
    fun onClockClicked() = gateway.resetOrder()

    /** Top bar: the connection icon opens the wireless settings. */
    fun onConnectionPressed() = gateway.clearHidden()

    /** Top bar: the battery opens the power usage summary. */
    fun onBatteryPressed() = gateway.refresh()

    /** Pause cue: asks for the access the pause service needs. */
    fun fixPauseService() {
        pauseWatch?.gateway?.requestAccess()
    }

    /** Pause cue dismissed: the overlay is turned off, so the cue goes away. */
    fun dismissPauseServiceCue() {
        pauseWatch?.turnOff()
    }

    fun setFocusedShortcut(packageName: String?) {
        focusedShortcutIdFlow.value = packageName?.let { pkg -> ShortcutId.of(pkg) }
    }
}
