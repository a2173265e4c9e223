/*
 * Asks the gateway to remove the given game folder URI; no UI state is changed here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.net.Uri
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal fun OnboardingViewModel.handlePathRemoved(pathUri: Uri) {
    gateway
        .removeGameFolder(pathUri)
}
