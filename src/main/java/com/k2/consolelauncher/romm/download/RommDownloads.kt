package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

interface RommDownloads {
    /** The installed ROMs, re-emitted on every change. */
    fun flow(): Flow<List<RommInstall>>

    /**
     * Defaults let implementations skip state; they only need flow, start and installedRomId.
     */
    val states: StateFlow<Map<DownloadKey, DownloadState>>
        get() = MutableStateFlow(emptyMap())

    /** Downloads that ended without finishing; none unless the implementation runs them. */
    val ends: Flow<RommDownloadEnd>
        get() = emptyFlow()

    /** Queues the download of [romId] from [serverId]. */
    fun start(romId: Long, serverId: String)

    /** The ROM installed at [uri], or null. */
    suspend fun installedRomId(uri: String): Long?
}
