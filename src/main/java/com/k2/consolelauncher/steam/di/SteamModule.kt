/*
 * Wires the Steam feature into Koin: one SteamSession and one SteamAccountService are shared, and
 * each online source below is built from the service's state flow plus that same session.
 * User-facing texts are read from Android string resources and handed over as plain strings or
 * formatting lambdas, so these Steam classes receive no Context. Bindings under a name qualifier
 * are resolved by that name, which lets them sit beside other bindings of the same interface.
 */
package com.k2.consolelauncher.steam.di

import android.content.Intent
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.security.KeystoreSecretCipher
import com.k2.consolelauncher.core.domain.AchievementsSource
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.ExternalNotificationSource
import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.core.domain.OwnedGamesSource
import com.k2.consolelauncher.core.domain.StorePlayInfoSource
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.steam.SteamAccountService
import com.k2.consolelauncher.steam.SteamAchievementsSource
import com.k2.consolelauncher.steam.SteamChatProvider
import com.k2.consolelauncher.steam.SteamCredentialsStore
import com.k2.consolelauncher.steam.SteamFriendLabels
import com.k2.consolelauncher.steam.SteamFriendProvider
import com.k2.consolelauncher.steam.SteamNotificationKind
import com.k2.consolelauncher.steam.SteamNotificationSource
import com.k2.consolelauncher.steam.SteamOwnedGamesSource
import com.k2.consolelauncher.steam.SteamPlayLabels
import com.k2.consolelauncher.steam.SteamPlayStats
import com.k2.consolelauncher.steam.SteamSession
import com.k2.consolelauncher.steam.SteamStorePlayInfoSource
import com.k2.consolelauncher.steam.presentation.SteamPageSignIn
import com.k2.consolelauncher.steam.presentation.SteamSignInViewModel
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val steamModule =
    module {
        // The credentials sit under noBackupFilesDir, like RomM's, sealed by a keystore cipher.
        single { SteamCredentialsStore(File(androidContext().noBackupFilesDir, "steam/credentials.bin"), KeystoreSecretCipher("cl_steam_credentials")) }
        // The logger sends each session message to ClLog at debug level under the Online category,
        // and the clock is passed as a function reference so every call reads the current time.
        single { SteamSession(get(), { message -> ClLog.debug(LogCategory.Online, "Steam", message) }, System::currentTimeMillis) }
        // The session is the service's link; the connectivity and the scope come from the app module.
        single { SteamAccountService(get<SteamSession>(), get(), get(), get()) }
        // The session's chats; the scope comes from the app module.
        single<ChatProvider> { SteamChatProvider(get<SteamAccountService>().state, get<SteamSession>(), get()) }
        // One SteamPlayStats instance serves every consumer, including the owned-games source
        // below, so they all work on the same object.
        single { SteamPlayStats() }
        // The labels come from a factory lambda, so the strings are read from resources each time
        // the source calls it rather than once when the binding is created.
        single<StorePlayInfoSource> {
            val context = androidContext()
            SteamStorePlayInfoSource(get(), {
                SteamPlayLabels(
                    { hours -> context.getString(R.string.widget_duration_hours, hours) },
                    { minutes -> context.getString(R.string.widget_duration_minutes, minutes) },
                    context.getString(R.string.smart_history_never),
                    context.getString(R.string.lounge_played_today),
                    { days -> context.getString(R.string.lounge_played_days_ago, days) },
                )
            }, System::currentTimeMillis)
        }
        // Koin's viewModel DSL ties this instance to its owner's lifecycle, unlike the app-wide
        // singles here.
        viewModel { SteamSignInViewModel(get()) }
        // The two lookups supply the account service and the CoroutineScope; the log parameter
        // keeps its default.
        single { SteamPageSignIn(get(), get()) }
        // The object itself is the binding, so nothing is constructed.
        single<SteamSignInPanel> { SteamSignInPanelSlot }
        single<OwnedGamesSource> { SteamOwnedGamesSource(get<SteamAccountService>().state, get<SteamSession>(), get<SteamPlayStats>()) }
        // The service is passed twice: once as its state flow and once as the object itself.
        single<AchievementsSource>(named("steam")) { SteamAchievementsSource(get<SteamAccountService>().state, get<SteamSession>(), get<SteamAccountService>()) }
        single<FriendProvider>(named("steam")) {
            val context = androidContext()
            SteamFriendProvider(get<SteamAccountService>().state, get<SteamSession>()) {
                SteamFriendLabels(
                    context.getString(R.string.steam_friend_offline),
                    context.getString(R.string.steam_friend_online),
                    context.getString(R.string.steam_friend_away),
                    context.getString(R.string.steam_friend_busy),
                    { game -> context.getString(R.string.steam_friend_playing, game) },
                    context.getString(R.string.steam_friend_in_game),
                )
            }
        }
        // The formatter maps each SteamNotificationKind to its string resource and passes the
        // count as the format argument; for example, TradeOffer with 3 yields
        // steam_notification_trade_offers formatted with 3.
        single<ExternalNotificationSource>(named("steam_notifications")) {
            val context = androidContext()
            SteamNotificationSource(
                get<SteamSession>().notificationCounts,
                System::currentTimeMillis,
                { kind, count ->
                    context.getString(
                        when (kind) {
                            SteamNotificationKind.TradeOffer -> R.string.steam_notification_trade_offers
                            SteamNotificationKind.CommunityMessage -> R.string.steam_notification_community_messages
                            SteamNotificationKind.Other -> R.string.steam_notification_other
                        },
                        count,
                    )
                },
                // False both when Steam is not installed and when starting its launch activity throws.
                {
                    val launch = context.packageManager.getLaunchIntentForPackage("com.valvesoftware.android.steam.community")
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    launch != null && runCatching { context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
                },
                "Steam",
            )
        }
    }
