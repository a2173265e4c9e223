package com.k2.consolelauncher.romm.download

import unnamed.EmptyFlow
import unnamed.EmptySet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import unnamed.SyncStates

interface RommDownloads {
    val flow: Flow
    /**
     * Defaults let implementations skip progress and state; they only need flow, download and
     * fail.
     */
    val progress: Flow get() = EmptyFlow

    val stateFlow: StateFlow
        get() = SyncStates.create(EmptySet)

    suspend fun download(serverId: String): DownloadResult?
    fun fail(romId: Long, reason: String)
}
