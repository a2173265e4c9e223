/*
 * Starts downloads for every core still needed by missing platforms that are not installed, and
 * plays the button sound only when at least one core is requested.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDownloadAllCores(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        val notInstalled = receiver.uiState.missingPlatforms.filter {
            !it.installed
        }
        // Platforms with a null core name are dropped here.
        val coreNames = notInstalled.mapNotNull {
            it.coreName
        }
        // distinct sends one request per core when several platforms share it; cores that are
        // Downloading or Done are skipped, while a core with no entry or any other state is
        // retried. For example, cores [a, a, b] with a marked Done give [b].
        val pendingCores = coreNames.distinct().filter {
            receiver.uiState.coreDownloads[it] != CoreDownloadState.Downloading &&
                receiver.uiState.coreDownloads[it] != CoreDownloadState.Done
        }
        // If nothing is pending, the callback does nothing, not even the sound.
        if (pendingCores.isNotEmpty()) {
            receiver.emitEffect(OnboardingEffect.PlayButtonSound)
            receiver.downloadCores(
                cores = pendingCores,
            )
        }
    }
}
