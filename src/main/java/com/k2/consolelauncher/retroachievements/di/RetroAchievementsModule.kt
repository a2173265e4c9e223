/*
 * Registers the RetroAchievements dependencies with Koin. Each single definition yields one shared
 * instance, created on first lookup. get() fills constructor arguments by their declared type, so
 * the order of the declarations does not matter. The credentials source and session factory feed
 * RetroAchievementsService, and the friends gateway feeds RetroAchievementsHandler.
 */
package com.k2.consolelauncher.retroachievements.di

import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsAuthenticator
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.data.DefaultRetroAchievementsSessionFactory
import com.k2.consolelauncher.retroachievements.data.SettingsRetroAchievementsCredentialsSource
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsSessionFactory
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The RetroAchievements bindings: the friends gateway, credentials, sessions, sign-in, the handler
 * and the service, all single, and the sign-in view model.
 */
val retroAchievementsModule: Module = module {
    // Shared, so the instance that the handler's initialize attaches here is seen by every other
    // holder of the gateway.
    single<RetroAchievementsFriendsGateway> { DefaultRetroAchievementsFriendsGateway() }
    single<RetroAchievementsCredentialsSource> { SettingsRetroAchievementsCredentialsSource(get()) }
    single<RetroAchievementsSessionFactory> { DefaultRetroAchievementsSessionFactory(get()) }
    single<RetroAchievementsAuthenticator> { DefaultRetroAchievementsAuthenticator(get(), get(), get()) }
    // Resolves the gateway bound above and leaves the clock parameter at its default,
    // System.currentTimeMillis.
    single { RetroAchievementsHandler(get()) }
    // Its two arguments resolve to the credentials source and the session factory bound above.
    single { RetroAchievementsService(get(), get()) }
    // Without a bound OnlineCredentials, sign-in starts from OnlineCredentials.None.
    viewModel { RetroAchievementsSignInViewModel(get(), getOrNull() ?: OnlineCredentials.None) }
    // The sign-in slot the pause menu looks up (compiled retroAchievementsModule: RetroAchievementsModuleFactory).
    single<RetroAchievementsSignIn> { RetroAchievementsSignInRenderer.instance }
}
