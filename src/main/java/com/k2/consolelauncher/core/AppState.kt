/*
 * Gathers the launcher's cross-screen state in one object: focus and selection live in StateFlows,
 * one-shot requests travel through channels and SharedFlows, and three StateFlows are derived from
 * selectedShortcut and windowFocusTracker on a background scope. Writers set the mutable flows,
 * often through selectShortcut and the focus setters, which take this object's monitor; readers
 * collect the read-only views. It also serves as the ResumeResetSuppressor, holding one volatile
 * flag. Property initializers and the init block run in source order, so windowFocusTracker
 * already exists when appStatus is derived from it.
 */
package com.k2.consolelauncher.core

import android.content.Context
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.navigation.OnlineTab
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the launcher's shared UI state. Each MutableStateFlow is paired with a read-only StateFlow
 * over it.
 */
class AppState(
    context: Context,
    homeShortcutsRepository: HomeShortcutsRepository,
    settingsRepository: SettingsRepository
) : ResumeResetSuppressor {


    val shortcutsRepository: HomeShortcutsRepository = homeShortcutsRepository

    /**
     * Buffered channel: send suspends only when the buffer is full, and each request is received
     * by exactly one collector of messagesFlow.
     */
    val messagesChannel: Channel<MessagesRequest> = Channel(Channel.BUFFERED)
    val messagesFlow: Flow<MessagesRequest> = messagesChannel.receiveAsFlow()

    /**
     * Conflated: a request not yet received is replaced by the next send, so a slow collector gets
     * only the latest OnlineRequest.
     */
    val conflatedChannel: Channel<OnlineRequest> = Channel(Channel.CONFLATED)
    val conflatedFlow: Flow<OnlineRequest> = conflatedChannel.receiveAsFlow()

    val gridChannel: Channel<Unit> = Channel(Channel.BUFFERED)
    val gridFlow: Flow<Unit> = gridChannel.receiveAsFlow()
    val actionChannel: Channel<Unit> = Channel(Channel.BUFFERED)
    val actionFlow: Flow<Unit> = actionChannel.receiveAsFlow()
    /**
     * Receives from the same channel as actionFlow, so each Unit sent goes to one collector of
     * either flow, never to both.
     */
    val actionFlowShared: Flow<Unit> = actionChannel.receiveAsFlow()

    /** Requests to land Home (the home key); LandingUpdater pops to Main and lands on the first tile. */
    val homeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    /** Screens any caller wants pushed on the shared navigator. */
    val navigationRequests = MutableSharedFlow<SharedScreen>(extraBufferCapacity = 8)

    /** Requests to open the online screen on a tab and conversation. */
    val onlineRequests = MutableSharedFlow<OnlineRequest>(extraBufferCapacity = 8)

    /** The messages request on show, or null. */
    val activeMessagesRequest = MutableStateFlow<MessagesRequest?>(null)

    val gameLibraryVisible = MutableStateFlow(false)

    /** Set while a launch is in flight; cleared on each launchFinished event. */
    @Volatile var isLaunchingApp: Boolean = false

    /**
     * No replay: an emission made while nothing collects is lost, and tryEmit fails only once
     * eight buffered values await a slow collector.
     */
    val launchFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    val isOnMain = MutableStateFlow(false)

    // Set once the welcome has been dismissed in onboarding.
    var welcomeDismissed = false

    val showEmulatorUpdates = MutableStateFlow(false)

    private val _upgradePromptVisible = MutableStateFlow(false)
    val upgradePromptVisible: StateFlow<Boolean> = _upgradePromptVisible.asStateFlow()

    fun setUpgradePromptVisible(visible: Boolean) {
        _upgradePromptVisible.value = visible
    }

    /** Shortcut ids shown on the home screen, in order. */
    val shortcuts = MutableStateFlow<List<ShortcutId>>(emptyList())
    /**
     * Returns the shortcuts flow itself, typed read-only, so it always shows the current list.
     */
    val foregroundShortcuts: StateFlow<List<ShortcutId>> get() = shortcuts

    val focusState: MutableState<Int> = mutableStateOf(0)

    val mutableMainScreenLoaded = MutableStateFlow(false)
    val mainScreenLoaded: StateFlow<Boolean> = mutableMainScreenLoaded.asStateFlow()

    /**
     * Sixteen extra slots absorb bursts of key events; as with the other SharedFlows here, events
     * emitted with no collector are dropped.
     */
    val unhandledKeyEvents = MutableSharedFlow<KeyEvent>(extraBufferCapacity = 16)

    /** Focus per display id; the app counts as focused while any display's window is. */
    val windowFocusTracker = MutableStateFlow<Map<Int, Boolean>>(emptyMap())


    /**
     * Filled once at construction from the context; a plain list, so later edits are not observed
     * by any flow.
     */
    val dockButtons: ArrayList<DockButton>

    interface AppStateCallback

    val selectedShortcut: MutableStateFlow<ShortcutId?>
    val selectedShortcutFlow: StateFlow<ShortcutId?>
    val debouncedShortcut: StateFlow<ShortcutId?>

    val onlineFocused: MutableStateFlow<Boolean>
    val onlineFocusedFlow: StateFlow<Boolean>

    val gridFocused: MutableStateFlow<Boolean>
    val gridFocusedFlow: StateFlow<Boolean>

    val messagesFocused: MutableStateFlow<Boolean>
    val messagesFocusedFlow: StateFlow<Boolean>

    val settingsFocused: MutableStateFlow<Boolean>
    val settingsFocusedFlow: StateFlow<Boolean>

    val focusTracker: WindowFocusTracker
    val gridFocusReturn: GridFocusReturn

    val windowFocused: StateFlow<Boolean?>

    val resumeResets: MutableSharedFlow<Unit>
    val resumeResetFlow: SharedFlow<Unit>
    val focusedShortcut: StateFlow<String?>
    val appStatus: StateFlow<Boolean>
    /**
     * Volatile so a flag set on one thread is seen by isSuppressed on another without locking.
     */
    @Volatile private var resumeSuppressed: Boolean = false

    override fun setSuppressed(value: Boolean) {
        resumeSuppressed = value
    }

    override fun isSuppressed(): Boolean {
        return resumeSuppressed
    }

    val selectedIndex: MutableStateFlow<Int>
    val selectedIndexFlow: StateFlow<Int>

    class OnlineRequest(tab: OnlineTab, conversation: String?) {
        @JvmField
        val tab: OnlineTab
        val conversation: String?

        init {
            this.tab = tab
            this.conversation = conversation
        }
    }

    /**
     * Neither request class overrides equals, so two requests with the same conversationId differ;
     * setting activeMessagesRequest to a fresh one always counts as a change.
     */
    class MessagesRequest(conversationId: String?) {
        @JvmField
        val conversationId: String?

        init {
            this.conversationId = conversationId
        }
    }

    init {
        this.dockButtons = ArrayList<DockButton>(DockButton.buildButtons(context))
        this.selectedShortcut = MutableStateFlow<ShortcutId?>(null as ShortcutId?)
        this.selectedShortcutFlow = this.selectedShortcut.asStateFlow()
        // The scope runs on Dispatchers.Default, and its SupervisorJob keeps one failing collector
        // from cancelling the others.
        val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Emits a selection only after it has stayed unchanged for 200 ms: picking A then B 150 ms
        // later yields only B, 200 ms after B. Upstream stops 5 s after the last subscriber
        // leaves, while the last value is kept.
        this.debouncedShortcut = this.selectedShortcut.debounce(200L)
            .stateIn(backgroundScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), null as ShortcutId?)
        // Eagerly started, so it tracks the raw id string from construction on; a null selection
        // maps to null.
        this.focusedShortcut = this.selectedShortcut.map { it?.value }
            .stateIn(backgroundScope, SharingStarted.Eagerly, null)
        // True when any display reports focus; an empty map, the starting value, gives false.
        this.appStatus = this.windowFocusTracker.map { focus -> focus.values.any { it } }
            .stateIn(backgroundScope, SharingStarted.Eagerly, false)

        this.onlineFocused = MutableStateFlow<Boolean>(false)
        this.onlineFocusedFlow = this.onlineFocused.asStateFlow()

        this.gridFocused = MutableStateFlow<Boolean>(false)
        this.gridFocusedFlow = this.gridFocused.asStateFlow()

        this.messagesFocused = MutableStateFlow<Boolean>(false)
        this.messagesFocusedFlow = this.messagesFocused.asStateFlow()

        this.settingsFocused = MutableStateFlow<Boolean>(false)
        this.settingsFocusedFlow = this.settingsFocused.asStateFlow()

        this.focusTracker = WindowFocusTracker()
        this.gridFocusReturn = GridFocusReturn()
        this.windowFocused = this.focusTracker.focused
        // Thirty-two extra slots let resume resets be emitted without suspending during bursts.
        this.resumeResets = MutableSharedFlow(extraBufferCapacity = 32)
        this.resumeResetFlow = this.resumeResets.asSharedFlow()
        val units: ArrayList<Unit?> = ArrayList<Unit?>()
        this.selectedIndex = MutableStateFlow<Int>(0)
        this.selectedIndexFlow = this.selectedIndex.asStateFlow()
    }

    fun selectShortcut(shortcutId: String?) {
        // Writes here and in the focus setters share this object's monitor, so they don't
        // interleave with each other; ShortcutId.of is called only for non-null ids.
        synchronized(this) {
            this.selectedShortcut.value = if ((shortcutId != null)) ShortcutId.of(shortcutId) else null
        }
    }

    /** Focuses the first home shortcut, if any. */
    fun landOnFirstLaunchable() {
        // With no shortcuts nothing changes, so the previous selection stays.
        shortcuts.value.firstOrNull()?.let { selectShortcut(it.value) }
    }

    /** Focuses the shortcut with [key]; the same selection selectShortcut sets. */
    fun focusShortcut(key: String) = selectShortcut(key)

    fun setGridFocused(grid: Boolean) {
        synchronized(this) { this.gridFocused.value = grid }
    }

    fun setOnlineFocused(online: Boolean) {
        synchronized(this) { this.onlineFocused.value = online }
    }
}
