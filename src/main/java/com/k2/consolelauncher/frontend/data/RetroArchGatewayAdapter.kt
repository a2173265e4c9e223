package com.k2.consolelauncher.frontend.data

import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi
import com.k2.consolelauncher.frontend.domain.RetroArchGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [RetroArchGateway] over [RetroArch]: the installed cores as display rows, and core updates and
 * removals as results instead of exceptions.
 */
class RetroArchGatewayAdapter(
    private val retroArch: RetroArch,
    scope: CoroutineScope,
) : RetroArchGateway {
    private val cores: StateFlow<List<RetroArchCoreUi>> =
        retroArch.cores
            .map { list -> list.map { RetroArchCoreUi(it.coreName, it.sizeLabel, it.fileName) } }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    override fun getCores(): StateFlow<List<RetroArchCoreUi>> = cores

    /** Downloads [coreName] again from the buildbot and returns its new row. */
    override suspend fun getCoreInfo(coreName: String): Result<RetroArchCoreUi> = runCatching {
        retroArch.downloadCore(coreName)
        retroArch.cores.value.first { it.fileName == coreName }.let { RetroArchCoreUi(it.coreName, it.sizeLabel, it.fileName) }
    }

    /** Removes [coreName] from RetroArch's cores folder. */
    override suspend fun getCoreDetails(coreName: String): Result<Unit> = runCatching {
        retroArch.deleteCore(coreName)
    }
}
