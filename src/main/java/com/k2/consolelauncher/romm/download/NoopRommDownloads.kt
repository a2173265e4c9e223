package com.k2.consolelauncher.romm.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// Downloads that are never wired: the flow stays empty, start does nothing.
object NoopRommDownloads : RommDownloads {
    /**
     * Emits a constant empty list, so observers always see no downloads.
     */
    override fun flow(): Flow<List<RommInstall>> = flowOf(emptyList())
    override fun start(romId: Long, serverId: String) = Unit
    override suspend fun installedRomId(uri: String): Long? = null
}
