/*
 * Wraps a settings flow as a cold Boolean flow; nothing is cached, so each collector drives its
 * own pass over upstream.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.IntegrationsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

// Emits whether launcher Discord presence is enabled in each integrations settings value.
class DiscordReadyFlow(
    private val upstream: Flow<IntegrationsSettings>,
) : Flow<Boolean> {
    /**
     * Identical consecutive settings still emit again, since map does no distinct-until-changed
     * filtering.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream
            .map { DiscordPresence.Launcher in it.discordPresence }
            .collect(collector)
    }
}
