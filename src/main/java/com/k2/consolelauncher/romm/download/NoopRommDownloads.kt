package com.k2.consolelauncher.romm.download

import unnamed.ConstantFlow
import unnamed.EmptyList
import kotlinx.coroutines.flow.Flow

// Downloads that are never wired: the flow stays empty, download yields null, fail does nothing.
object NoopRommDownloads : RommDownloads {
    /**
     * Emits a constant empty list, so observers always see no downloads.
     */
    override val flow: Flow = ConstantFlow(EmptyList, 3)
    override suspend fun download(serverId: String): DownloadResult? = null
    override fun fail(romId: Long, reason: String) = Unit
}
