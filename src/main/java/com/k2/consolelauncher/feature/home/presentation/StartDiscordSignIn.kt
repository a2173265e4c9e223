/*
 * Runs sign-in, then releases discordSignInGuard and calls load.
 */
package com.k2.consolelauncher.feature.home.presentation

internal suspend fun OverLauncherPauseModel.startDiscordSignIn(intent: () -> Unit) {
    discordAccount.signIn(intent)
    discordSignInGuard.release()
    load()
}
