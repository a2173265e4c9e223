/*
 * Resets the setup companion host's visible and model states when the Compose effect is disposed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class SetupCompanionDisposable(
    val host: SetupCompanionHost?,
    val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        if (host != null) {
            val activity = context as? Activity
            // The reset is skipped only while an activity is changing configurations.
            if (activity == null || !activity.isChangingConfigurations) {
                host.visibleState.value = false
                host.modelState.value = null
            }
        }
    }
}
