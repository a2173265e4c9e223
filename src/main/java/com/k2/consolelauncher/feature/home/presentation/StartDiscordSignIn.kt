package com.k2.consolelauncher.feature.home.presentation

import unnamed.ClickAction

/**
 * The guard is released only after signIn returns, and the state is reloaded last.
 */
internal suspend fun OverLauncherPauseModel.startDiscordSignIn(intent: ClickAction) {
    discordAccount.signIn(intent)
    discordSignInGuard.release()
    load()
}
