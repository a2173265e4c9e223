/*
 * Checks whether this app is the default launcher at call time and reports that Boolean through
 * onHomeSelectionChanged.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.content.Context
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.settings.presentation.isDefaultLauncher

internal fun OnboardingScreenModel.syncDefaultLauncher(context: Context) {
    onHomeSelectionChanged(context.isDefaultLauncher())
}
