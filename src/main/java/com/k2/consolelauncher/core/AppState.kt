package com.k2.consolelauncher.core

import android.content.Context
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.navigation.OnlineTab
import kotlinx.coroutines.CoroutineScope
import unnamed.CoreUtils
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.DispatcherHolder2
import unnamed.DispatcherSource
import unnamed.DrawContextHelper
import unnamed.ContextOps
import unnamed.EventChannel
import unnamed.EventFlow
import unnamed.FlowCollectorAdapter
import unnamed.FlowUtils
import kotlinx.coroutines.flow.StateFlow
import unnamed.SharedEvents
import unnamed.SharedEventsFactory
import unnamed.SharingPolicy
import unnamed.SyncStates

/**
 * Holds the launcher's shared UI state. Each MutableStateFlow is paired with a read-only StateFlow
 * over it.
 */
class AppState(
    context: Context,
    shortcutsRepository: HomeShortcutsRepository,
    settingsRepository: SettingsRepository
) : ResumeResetSuppressor {


    val shortcutsRepository: HomeShortcutsRepository = shortcutsRepository

    val messagesChannel: EventChannel<MessagesRequest> = DrawContextHelper.newChannel(-2, 6, null)
    val messagesFlow: EventFlow<MessagesRequest> = FlowUtils.toFlow(messagesChannel)

    /**
     * This channel gets -1 as its first argument where the other channels here get -2, so it is
     * built differently.
     */
    val conflatedChannel: EventChannel<OnlineRequest> = DrawContextHelper.newChannel(-1, 6, null)
    val conflatedFlow: EventFlow<OnlineRequest> = FlowUtils.toFlow(conflatedChannel)

    val gridChannel: EventChannel<Unit> = DrawContextHelper.newChannel(-2, 6, null)
    val gridFlow: EventFlow<Unit> = FlowUtils.toFlow(gridChannel)
    val actionFlow: EventFlow<Unit> = FlowUtils.toFlow(DrawContextHelper.newChannel(-2, 6, null))
    val actionChannel: EventChannel<Unit> = DrawContextHelper.newChannel(-2, 6, null)
    val actionFlowShared: EventFlow<Unit> = FlowUtils.toFlow(actionChannel)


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

    val resumeResets: SharedEvents<Unit>
    val resumeResetFlow: FlowCollectorAdapter<Unit>
    /**
     * Volatile so a flag set on one thread is seen by the next read on another without locking.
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

    class MessagesRequest(conversationId: String?) {
        @JvmField
        val conversationId: String?

        init {
            this.conversationId = conversationId
        }
    }

    init {
        // Copying into a new ArrayList lets callers change the dock list without touching what
        // buildButtons returned.
        this.dockButtons = ArrayList<DockButton>(DockButton.buildButtons(context))
        // Must be assigned before debouncedShortcut below, which reads it.
        this.selectedShortcut = SyncStates.wrap<ShortcutId?>(null as ShortcutId?)
        this.selectedShortcutFlow = StateFlow(this.selectedShortcut)
        val backgroundScope: CoroutineScope = CoreUtils.withDefaultDispatcher(ContextOps.combine(DispatcherHolder2.newJob(), DispatcherSource.instance.dispatcher))
        // Rapid selection changes, e.g. five moves 50 ms apart, reach debouncedShortcut only as
        // the last one, 200 ms after it. The initial value is null.
        this.debouncedShortcut = FlowUtils.toStateFlow(
            FlowUtils.debounce(
                this.selectedShortcut,
                200L
            ), backgroundScope, SharingPolicy(5000L, Long.MAX_VALUE), null as ShortcutId?
        )

        this.onlineFocused = SyncStates.wrap<Boolean>(false)
        this.onlineFocusedFlow = StateFlow(this.onlineFocused)

        this.gridFocused = SyncStates.wrap<Boolean>(false)
        this.gridFocusedFlow = StateFlow(this.gridFocused)

        this.messagesFocused = SyncStates.wrap<Boolean>(false)
        this.messagesFocusedFlow = StateFlow(this.messagesFocused)

        this.settingsFocused = SyncStates.wrap<Boolean>(false)
        this.settingsFocusedFlow = StateFlow(this.settingsFocused)

        this.focusTracker = WindowFocusTracker()
        this.gridFocusReturn = GridFocusReturn()
        // Relies on focusTracker being assigned on the line above.
        this.windowFocused = this.focusTracker.focused
        // Reset events are shared through resumeResets; resumeResetFlow is the collector-facing
        // view of the same stream.
        this.resumeResets = SharedEventsFactory.create(32, 5, null)
        this.resumeResetFlow = FlowCollectorAdapter(this.resumeResets)
        val units: ArrayList<Unit?> = ArrayList<Unit?>()
        this.selectedIndex = SyncStates.wrap<Int>(0)
        this.selectedIndexFlow = StateFlow(this.selectedIndex)
    }

    /**
     * A null id clears the selection instead of creating a ShortcutId.
     */
    fun selectShortcut(shortcutId: String?) {
        synchronized(this) {
            this.selectedShortcut.assign(if ((shortcutId != null)) ShortcutId.of(shortcutId) else null)
        }
    }

    fun setGridFocused(grid: Boolean) {
        synchronized(this) { this.gridFocused.updateState(null, grid) }
    }

    fun setOnlineFocused(online: Boolean) {
        synchronized(this) { this.onlineFocused.updateState(null, online) }
    }
}
