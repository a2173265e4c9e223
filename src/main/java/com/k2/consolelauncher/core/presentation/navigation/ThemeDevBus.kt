package com.k2.consolelauncher.core.presentation.navigation

import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import com.k2.consolelauncher.ui.theme.ClWindowOverride

/**
 * Commands are delivered through a channel-backed [commands] flow rather than a StateFlow.
 */
class ThemeDevBus {
    /** Counts concurrent [awaitDrawnFrame] callers so [paused] stays true until all of them have finished. */
    private var pauseCount = 0

    /**
     * The channel holds up to eight commands; each is delivered to only one collector, unlike a
     * StateFlow that replays the latest value.
     */
    private val commandChannel = Channel<ThemeDevCommand>(8)
    val commands: Flow<ThemeDevCommand> = commandChannel.receiveAsFlow()

    /** Queues [command] for delivery to one collector of [commands]. */
    suspend fun sendCommand(command: ThemeDevCommand) {
        commandChannel.send(command)
    }

    private val _selectedRoute = MutableStateFlow<SharedScreen?>(null)
    val selectedRoute: StateFlow<SharedScreen?> = _selectedRoute.asStateFlow()

    private val _size = MutableStateFlow<ClWindowOverride?>(null)
    val size: StateFlow<ClWindowOverride?> = _size.asStateFlow()

    private val _focus = MutableStateFlow<String?>(null)
    val focus: StateFlow<String?> = _focus.asStateFlow()

    val pendingCommand = MutableStateFlow<ThemeDevCommand?>(null)

    /** Number of frames drawn so far. */
    val renderedFrames = MutableStateFlow(0L)

    /** The theme accent the home screen last reported. */
    val accent = MutableStateFlow(0L)

    private val _paused = MutableStateFlow(false)
    val paused: StateFlow<Boolean> = _paused.asStateFlow()

    /**
     * Synchronized so concurrent callers never lose an increment or decrement; paused is true
     * whenever any caller is still counted.
     */
    @Synchronized
    fun updatePauseCount(delta: Int) {
        pauseCount += delta
        _paused.value = pauseCount > 0
    }

    /**
     * Suspends until at least two more frames have been recorded in [renderedFrames].
     * [paused] stays true while waiting.
     */
    suspend fun awaitDrawnFrame() {
        updatePauseCount(1)
        try {
            val start = renderedFrames.value
            // Waiting for two frames past the starting count; with start at 5, this resumes once
            // renderedFrames reaches 7.
            renderedFrames.first { it >= start + 2L }
        } finally {
            // Decremented in finally so cancellation while waiting cannot leave paused stuck at
            // true.
            updatePauseCount(-1)
        }
    }
}

internal suspend fun focusAfterOpen(
    command: ThemeDevCommand,
    targets: ThemeDevFocusTargets?,
): Boolean {
    // Returns false without delay unless the command is an Open with a focus key and targets
    // exist.
    val open = command as? ThemeDevCommand.Open ?: return false
    val name = open.focus ?: return false
    targets ?: return false
    // Wait for the opened route to compose before requesting focus.
    delay(400)
    // Up to 12 attempts with 150 as the last argument, after the fixed 400 ms wait.
    return targets.requestWhenReady(name, 12, 150L)
}
