package com.k2.consolelauncher.core

import android.content.Context
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.navigation.OnlineTab
import unnamed.BackgroundScope
import unnamed.CoreUtils
import unnamed.CounterState
import unnamed.DispatcherHolder2
import unnamed.DispatcherSource
import unnamed.DrawContextHelper
import unnamed.ContextOps
import unnamed.EventChannel
import unnamed.EventFlow
import unnamed.FlowCollectorAdapter
import unnamed.FlowUtils
import unnamed.SettingsFlow
import unnamed.SharedEvents
import unnamed.SharedEventsFactory
import unnamed.SharingPolicy
import unnamed.SyncStates

/**
 * Holds the launcher's shared UI state. Each CounterState is paired with a read-only SettingsFlow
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

    val selectedShortcut: CounterState<ShortcutId?>
    val selectedShortcutFlow: SettingsFlow<ShortcutId?>
    val debouncedShortcut: SettingsFlow<ShortcutId?>

    val onlineFocused: CounterState<Boolean>
    val onlineFocusedFlow: SettingsFlow<Boolean>

    val gridFocused: CounterState<Boolean>
    val gridFocusedFlow: SettingsFlow<Boolean>

    val messagesFocused: CounterState<Boolean>
    val messagesFocusedFlow: SettingsFlow<Boolean>

    val settingsFocused: CounterState<Boolean>
    val settingsFocusedFlow: SettingsFlow<Boolean>

    val focusTracker: WindowFocusTracker
    val gridFocusReturn: GridFocusReturn

    val windowFocused: SettingsFlow<Boolean?>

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

    val selectedIndex: CounterState<Int>
    val selectedIndexFlow: SettingsFlow<Int>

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
        this.selectedShortcutFlow = SettingsFlow(this.selectedShortcut)
        val backgroundScope: BackgroundScope = CoreUtils.withDefaultDispatcher(ContextOps.combine(DispatcherHolder2.newJob(), DispatcherSource.instance.dispatcher))
        // Rapid selection changes, e.g. five moves 50 ms apart, reach debouncedShortcut only as
        // the last one, 200 ms after it. The initial value is null.
        this.debouncedShortcut = FlowUtils.toStateFlow(
            FlowUtils.debounce(
                this.selectedShortcut,
                200L
            ), backgroundScope, SharingPolicy(5000L, Long.MAX_VALUE), null as ShortcutId?
        )

        this.onlineFocused = SyncStates.wrap<Boolean>(false)
        this.onlineFocusedFlow = SettingsFlow(this.onlineFocused)

        this.gridFocused = SyncStates.wrap<Boolean>(false)
        this.gridFocusedFlow = SettingsFlow(this.gridFocused)

        this.messagesFocused = SyncStates.wrap<Boolean>(false)
        this.messagesFocusedFlow = SettingsFlow(this.messagesFocused)

        this.settingsFocused = SyncStates.wrap<Boolean>(false)
        this.settingsFocusedFlow = SettingsFlow(this.settingsFocused)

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
        this.selectedIndexFlow = SettingsFlow(this.selectedIndex)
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
