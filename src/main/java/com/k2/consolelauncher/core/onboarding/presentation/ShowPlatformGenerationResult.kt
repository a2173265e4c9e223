/*
 * Finishes the platform-generation step once the platform creator's messages end in a COMPLETE
 * entry. It clears isGeneratingPlatforms, shows an extra-long check-mark notification with the
 * game and platform counts from the shortcut index repository, and then shows the InstallEmulators
 * section.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorScreenModel
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import org.kodein.emoji.Emoji
import org.kodein.emoji.symbols.other_symbol.CheckMarkButton

internal suspend fun OnboardingScreenModel.showPlatformGenerationResult(
    platformCreatorModel: PlatformCreatorScreenModel,
    shortcutRepository: ShortcutIndexRepository
) {
    val progress = platformCreatorModel.messages.toList()
    // Both counts are queried before the guard, so they are read even when the call returns early.
    val totalGames = shortcutRepository.countGames()
    val totalPlatforms = shortcutRepository.countPlatforms()
    // Returns without any change unless GeneratePlatforms is the current section and the last
    // message is COMPLETE. An empty message list gives null, so it also returns.
    if (currentState().currentSection != OnboardingSection.GeneratePlatforms ||
        progress.lastOrNull()?.type != TextMessageType.COMPLETE
    ) {
        return
    }

    updateState(
        currentState().copy(
            isGeneratingPlatforms = false,
        )
    )
    // With 120 games and 8 platforms, 120 and then 8 fill found_games_platforms_message in that
    // order.
    NotificationManager.showNotification(
        Emoji.CheckMarkButton,
        context.getString(R.string.found_games_platforms_message, totalGames, totalPlatforms),
        NotificationDuration.ExtraLong
    )
    showSection(OnboardingSection.InstallEmulators)
}
