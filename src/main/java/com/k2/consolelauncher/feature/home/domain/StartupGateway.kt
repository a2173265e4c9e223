package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.feature.home.presentation.StartupStep
import kotlinx.coroutines.flow.Flow

/**
 * Startup work that the home feature delegates to lower layers.
 */
interface StartupGateway {
    /**
     * start and stop bracket the gateway's lifetime; call stop once for each start.
     */
    fun start()

    fun stop()

    fun stateFlow(): Flow<StartupWallpaperState>

    fun wallpaperFlow(): Flow<SystemSettings>

    fun getDeviceType(): DeviceType.Type

    /**
     * Turns a startup step into readable text.
     */
    fun describeStep(step: StartupStep): String

    fun messageFlow(): Flow<Boolean>

    /**
     * onStep defaults to a no-op; onDetail must always be supplied.
     */
    suspend fun runInitialization(onStep: suspend (StartupStep) -> Unit = {}, onDetail: suspend (String) -> Unit): Unit?

    suspend fun prepare(): Unit?
}
