/*
 * Exposes the repository's integration settings as presence settings: each StateFlow maps the
 * integrations flow and is shared eagerly in the given scope, starting from the repository's
 * current value. enabledModes reads the latest mode set synchronously.
 */
package com.k2.consolelauncher.discord.domain

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.discord.presence.PresenceMode
import com.k2.consolelauncher.discord.presence.PresenceSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Adapts [SettingsRepository] into presence-ready domain flows.
 */
class PresenceSettingsAdapter(
    settingsRepository: SettingsRepository,
    scope: CoroutineScope,
) : PresenceSettings {
    /**
     * Seeding with the repository's current value lets enabledModes answer right after
     * construction, before the first emission.
     */
    override val enabledModesFlow: StateFlow<Set<PresenceMode>> = settingsRepository.integrationsFlow
        .map { settings -> settings.discordPresence.toPresenceModes() }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            settingsRepository.integrationsFlow.value.discordPresence.toPresenceModes(),
        )

    override val detectExternalGamesFlow: StateFlow<Boolean> = settingsRepository.integrationsFlow
        .map { settings -> settings.discordDetectExternalGames }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            settingsRepository.integrationsFlow.value.discordDetectExternalGames,
        )

    override val enabledModes: Set<PresenceMode>
        get() = enabledModesFlow.value
}

/**
 * mapTo into a linked set keeps input order and drops duplicates; empty input gives an empty set.
 */
fun Set<DiscordPresence>.toPresenceModes(): LinkedHashSet<PresenceMode> {
    return mapTo(linkedSetOf()) { presence ->
        when (presence) {
            // With no else branch, a new DiscordPresence value stops this when compiling until it
            // is mapped.
            DiscordPresence.Launcher -> PresenceMode.Launcher
            DiscordPresence.Playing -> PresenceMode.Playing
        }
    }
}
