/*
 * Applies an update-channel choice: it plays the button sound and passes the channel to the app
 * updater; with no updater only the sound plays, and the UI state is not changed here.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnUpdatesChannelSelected(private val receiver: OnboardingViewModel) : (UpdateChannel) -> Unit {
    override fun invoke(channel: UpdateChannel) {
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        receiver.gateway.getAppUpdater()?.setChannel(channel)
    }
}
