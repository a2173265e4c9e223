/*
 * Listens to the Discord connection status and, when it is Ready while the Discord section is
 * shown, sets discordPresence, requests the success sound and shows a connected notification.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.flow.collectLatest
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.game.VideoGame

/**
 * Marks Discord as connected once the connection is ready on the Discord section.
 */
internal class ObserveDiscordConnectionJob(
    private val model: OnboardingScreenModel,
) {
    suspend fun run() {
        model.discordManager.getConnectionStatus().collectLatest { status ->
            if (status != DiscordConnectionStatus.Ready) {
                return@collectLatest
            }
            // Both checks must pass, so a Ready status seen on any other section does nothing for
            // that emission.
            if (model.currentState().currentSection != OnboardingSection.Discord) {
                return@collectLatest
            }
            model.updateState {
                copy(
                    discordPresence = true,
                )
            }
            // The side effects run in a fixed order: the state update first, then the sound
            // effect, then the notification, whose text comes from string resources.
            model.emitEffect(
                OnboardingEffect.PlaySuccessSound,
            )
            NotificationManager.showNotification(
                Emoji.VideoGame,
                model.context.getString(
                    R.string.discord_connected,
                ),
            )
        }
    }
}
