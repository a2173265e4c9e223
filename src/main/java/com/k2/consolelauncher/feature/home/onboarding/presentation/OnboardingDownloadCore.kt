/*
 * Requests the core download for one missing platform chosen by id, and plays the button sound
 * only when a request is actually made.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDownloadCore(
    private val receiver: OnboardingViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        val item = receiver.uiState.missingPlatforms.firstOrNull {
            it.id == id
        }
        // An id that matches no missing platform does nothing.
        if (item != null) {
            val itemCore = item.coreName
            // Platforms with no core name, or whose core is already Downloading, are ignored.
            if (itemCore != null && receiver.uiState.coreDownloads[itemCore] !=
                CoreDownloadState.Downloading
            ) {
                // takeIf yields null when the core is already Done, so no request is made; any
                // other state, including no entry, passes. Unlike the download-all callback, this
                // one does not check the platform's installed flag.
                val coreName = itemCore.takeIf {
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
