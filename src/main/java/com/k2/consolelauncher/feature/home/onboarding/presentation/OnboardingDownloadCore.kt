package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/**
 * Starts the core download for a single missing platform picked by shortcut id.
 */
internal class OnboardingDownloadCore(
    private val receiver: OnboardingViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        val idValue = id
        // Unlike the install click, this match ignores the installed flag.
        val item = receiver.uiState.missingPlatforms.firstOrNull {
            it.id == idValue
        }
        if (item != null) {
            val s = item.coreName
            // Nothing happens when the platform has no core name or its core is already
            // downloading.
            if (s != null && receiver.uiState.coreDownloads[s] !=
                CoreDownloadState.Downloading
            ) {
                // A core already marked Done is also skipped, so only an absent or other state
                // starts a download, with the sound played just before it.
                val coreName = s.takeIf {
                    receiver.uiState.coreDownloads[it] != CoreDownloadState.Done
                }
                if (coreName != null) {
                    receiver.emitEffect(OnboardingEffect.PlayButtonSound)
                    receiver.downloadCores(
                        cores = listOf(
                            coreName,
                        ),
                    )
                }
            }
        }
    }
}
