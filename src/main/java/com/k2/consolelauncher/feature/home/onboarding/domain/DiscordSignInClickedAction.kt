/*
 * Runs a Discord sign-in click through the gateway and falls back to the failure action if that
 * step fails.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.ixteno.discord.DiscordResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.functions.Function0

internal suspend fun OnboardingViewModel.discordSignInClickedAction(action: Function0<Unit>) {
    gateway.dismissWelcome()
    val result = gateway.applyInstallPlan(action)
    if (result is DiscordResult.Failure) {
        // The failure cleanup runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            discordSignInFailureAction()
        }
    }
}
