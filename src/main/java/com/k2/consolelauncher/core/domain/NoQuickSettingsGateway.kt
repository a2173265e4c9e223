/*
 * Quick settings gateway that reports no level and discards any level it is given.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.QuickLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Stand-in [QuickSettingsGateway] with no level store. */
class NoQuickSettingsGateway private constructor() : QuickSettingsGateway {
    override fun currentLevel(): QuickLevel? = null
    /**
     * Completes without emitting, so collectors never see a level.
     */
    override fun observeLevel(): Flow<Nothing> = emptyFlow()
    override fun setLevel(level: Int) {}
}
