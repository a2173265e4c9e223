/*
 * Turns the system's list of active playbacks into a yield flag. The callback, the constructor and
 * refresh() all recompute it: each active configuration is reduced to its usage, checked against
 * the registry's count of our own active players, and the result is written to a private
 * MutableStateFlow. yieldFlow passes that through resumeAfterQuiet and is shared eagerly on a
 * Default-dispatcher scope, starting at false.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.os.Handler
import android.os.Looper
import com.k2.consolelauncher.core.domain.PlaybackConfig
import com.k2.consolelauncher.core.domain.audioPlayerRegistry
import com.k2.consolelauncher.core.domain.hasMoreActiveThan
import com.k2.consolelauncher.core.domain.isActiveState
import com.k2.consolelauncher.core.domain.resumeAfterQuiet
import com.k2.consolelauncher.core.model.ClLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Watches other apps' audio playback and exposes whether the launcher should yield to it.
 * Our own players are excluded by reading [audioPlayerRegistry].
 * The playback callback is registered once and never unregistered.
 */
class ExternalMediaMonitor(context: Context) {

    /**
     * This is nullable: if the service is missing, no callback is registered and updateYieldState
     * returns early, so the flag stays false.
     */
    private val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)
    private val state = MutableStateFlow(false)

    /** `true` while the launcher should yield to external media playback. */
    val yieldFlow: StateFlow<Boolean> =
        state.resumeAfterQuiet()
            .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, false)

    init {
        // Callbacks run on the main looper. The configs argument is ignored, and the state is read
        // again from activePlaybackConfigurations.
        audioManager?.registerAudioPlaybackCallback(
            object : AudioManager.AudioPlaybackCallback() {
                override fun onPlaybackConfigChanged(configs: List<AudioPlaybackConfiguration>) {
                    updateYieldState()
                }
            },
            Handler(Looper.getMainLooper()),
        )
        // Sets the flag once at construction instead of waiting for the first callback.
        updateYieldState()
    }

    fun refresh() = updateYieldState()

    private fun updateYieldState() {
        val am = audioManager ?: return
        val externalConfigs = am.activePlaybackConfigurations
            .map { PlaybackConfig(it.audioAttributes.usage) }
        val own = audioPlayerRegistry.ownActiveCount()
        val external = externalConfigs.hasMoreActiveThan(own)
        // Logs only when the decision changes. The assignment below always runs, but a StateFlow
        // ignores a value equal to its current one.
        if (external != state.value) {
            ClLog.debug(
                LogCategory.Storage, "ExternalMedia",
                "yield decision: " +
                    "usages=${externalConfigs.map { it.usage }} " +
                    "counted=${externalConfigs.count { isActiveState(it.usage) }} " +
                    "own=$own external=${externalConfigs.hasMoreActiveThan(own)}",
            )
        }
        state.value = external
    }
}
