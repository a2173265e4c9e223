package com.k2.consolelauncher.feature.home.onboarding.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.FoundFolderChoice
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState

/**
 * Immutable snapshot of the onboarding screens; every field has a default, so the no-argument
 * instance is the first-run state opening on Welcome with no folders, platforms or sign-ins.
 * visibleSections is recomputed on each read from flow, skippedSections, catchUpSteps,
 * retroArchAccessStep and hasBuiltInSecondScreen, so changing any of those through copy changes
 * which sections the carousel offers.
 */
data class OnboardingState(
    val currentSection: OnboardingSection = OnboardingSection.Welcome,
    val selectedHomeTheme: HomeThemes = HomeThemes.Spotlight,
    val selectedPortraitHome: HomeThemes = HomeThemes.Stream,
    val hasBuiltInSecondScreen: Boolean = false,
    /** The configured swap gesture's keycode. */
    val swapKeyCode: Int = 104,
    val gameScreen: GameScreenChoice = GameScreenChoice.AlwaysAsk,
    val recommendedHomeTheme: HomeThemes? = null,
    val selectedUseCase: OnboardingUseCase = OnboardingUseCase.Games,
    val welcomeMessageIndex: Int = 0,
    val previousSetupAvailable: Boolean = false,
    val restoringPreviousSetup: Boolean = false,
    val platformsSkippedMessageIndex: Int = 0,
    val loadingMessageIndex: Int = 0,
    val isDefaultLauncher: Boolean = false,
    val deviceLogoRes: Int? = null,
    val gameDirectoryUris: Map<Uri, String> = emptyMap(),
    val foundFolders: List<FoundFolderChoice> = emptyList(),
    val folderAccessNeeded: Boolean = false,
    val foundFoldersSearching: Boolean = false,
    val showFolderHelp: Boolean = false,
    val isGeneratingPlatforms: Boolean = false,
    val shouldOfferEsdeImport: Boolean = false,
    val missingPlatforms: List<OnboardingPlatformInstallItem> = emptyList(),
    val coreDownloads: Map<String, CoreDownloadState> = emptyMap(),
    val installSheet: OnboardingPlatformInstallItem? = null,
    val needsRetroArchAccess: Boolean = false,
    val showRetroAchievementsLogin: Boolean = false,
    val showRetroAchievementsTutorial: Boolean = false,
    val isDiscordSigningIn: Boolean = false,
    val isDiscordConnected: Boolean = false,
    val discordPresence: Set<DiscordPresence> = emptySet(),
    val steamSignIn: SteamSignInUiState = SteamSignInUiState.Starting,
    val steamAccountName: String? = null,
    val loading: OnboardingLoadingState = OnboardingLoadingState(),
    /**
     * Whether the [OnboardingSection.RetroArchAccess] step is shown in the
     * first-run flow.
     */
    val retroArchAccessStep: Boolean = false,
    /**
     * Which flow this presentation is — the first-run walkthrough or the
     * catch-up. Decides which sections [visibleSections] lists.
     */
    val flow: OnboardingFlowKind = OnboardingFlowKind.FirstRun,
    /**
     * The "what's new" content for the catch-up flow.
     */
    val updates: OnboardingUpdatesState? = null,
    /**
     * The Permissions review rows.
     */
    val permissions: List<OnboardingPermissionRow> = emptyList(),
    /**
     * The id of the help bubble currently shown; null when hidden.
     */
    val permissionHelpId: String? = null,
    /**
     * The catch-up steps; in the first-run flow a catch-up section is only
     * visible when it is listed here.
     */
    val catchUpSteps: Set<OnboardingSection> = emptySet(),
    /**
     * Whether the device carries a system document picker.
     */
    val folderPickerAvailable: Boolean = true,
    /**
     * The sections the user skipped — filtered out of [visibleSections] in the
     * first-run flow.
     */
    val skippedSections: Set<OnboardingSection> = emptySet()
) {
    /**
     * The carousel sections for the current flow: every catch-up section in the
     * catch-up flow; otherwise all sections minus skipped ones, minus steps that
     * don't apply to this device or setup.
     */
    val visibleSections: List<OnboardingSection>
        get() = if (flow == OnboardingFlowKind.CatchUp) {
            // In the catch-up flow the skipped, device and catchUpSteps filters are not applied,
            // so every catch-up section shows even if it was skipped or never listed in
            // catchUpSteps.
            OnboardingSection.entries.filter { it.catchUp }
        } else {
            // A section shows only if it passes all four checks; order follows
            // OnboardingSection.entries, so reordering the enum reorders the carousel. Example:
            // with retroArchAccessStep false and no built-in second screen, RetroArchAccess and
            // YourScreens both drop out even when not skipped.
            OnboardingSection.entries.filter { section ->
                section !in skippedSections &&
                    (section != OnboardingSection.RetroArchAccess || retroArchAccessStep) &&
                    (section != OnboardingSection.YourScreens || hasBuiltInSecondScreen) &&
                    (!section.catchUp || section in catchUpSteps)
            }
        }
}
