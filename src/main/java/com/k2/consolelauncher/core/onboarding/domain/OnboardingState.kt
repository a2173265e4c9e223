/*
 * Holds the whole onboarding screen state: current section, chosen theme, use case and Discord
 * presence, message indices, dialog and progress flags, picked game directories and loading
 * details. The defaults describe a fresh start at the Welcome section with nothing selected or
 * connected.
 */
package com.k2.consolelauncher.core.onboarding.domain

import android.net.Uri

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.settings.data.DiscordPresence
import com.k2.consolelauncher.settings.data.HomeThemes

/**
 * As a data class, a new state can be made with copy, which changes chosen fields and keeps the
 * rest, and equality compares every declared field.
 */
data class OnboardingState(
    val currentSection: OnboardingSection = OnboardingSection.Welcome,
    val selectedHomeTheme: HomeThemes = HomeThemes.Default,
    val selectedUseCase: OnboardingUseCase = OnboardingUseCase.AndroidOnly,
    val welcomeMessageIndex: Int = 0,
    val platformsSkippedMessageIndex: Int = 0,
    val loadingMessageIndex: Int = 0,
    val isDefaultLauncher: Boolean = false,
    val deviceLogoRes: Int? = null,
    val gameDirectoryUris: Map<Uri, String> = emptyMap(),
    val showPathDialog: Boolean = false,
    val isGeneratingPlatforms: Boolean = false,
    val shouldOfferEsdeImport: Boolean = false,
    val missingPlatforms: List<OnboardingPlatformInstallItem> = emptyList(),
    val showRetroAchievementsLogin: Boolean = false,
    val showRetroAchievementsTutorial: Boolean = false,
    val isDiscordSigningIn: Boolean = false,
    val isDiscordConnected: Boolean = false,
    val discordPresence: Set<DiscordPresence> = emptySet(),
    val loading: OnboardingLoadingState = OnboardingLoadingState(),
)
