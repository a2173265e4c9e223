package com.k2.consolelauncher.romm.download

import unnamed.EmptyFlow
import unnamed.EmptySet
import unnamed.Flow2
import unnamed.StateFlowHolder
import unnamed.SyncStates

interface RommDownloads {
    val flow: Flow2
    /**
     * Defaults let implementations skip progress and state; they only need flow, download and
     * fail.
     */
    val progress: Flow2 get() = EmptyFlow

    val stateFlow: StateFlowHolder
        get() = SyncStates.create(EmptySet)

    suspend fun download(serverId: String): DownloadResult?
    fun fail(romId: Long, reason: String)
}
