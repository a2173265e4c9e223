package com.k2.consolelauncher.feature.home.presentation

import kotlin.jvm.functions.Function0

/**
 * The guard is released only after signIn returns, and the state is reloaded last.
 */
internal suspend fun OverLauncherPauseModel.startDiscordSignIn(intent: Function0) {
    discordAccount.signIn(intent)
    discordSignInGuard.release()
    load()
}
