package com.k2.consolelauncher.discord.di

import com.k2.consolelauncher.discord.data.ScreenOffBroadcastBridge
import com.k2.consolelauncher.discord.data.SocialGatewayAdapter
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.discord.domain.SocialGateway
import com.k2.consolelauncher.discord.presentation.DiscordSocialPanel
import com.k2.consolelauncher.core.presentation.slots.SocialPanel
import org.koin.dsl.module

/**
 * The Discord client's manager, the social gateway over it and the screen-off bridge that pauses
 * presence, and the pause screen's social panel (Discord's tab).
 */
val discordModule = module {
    single { DiscordManager(get(), get(), get(), get(), get()) }
    single<SocialGateway> { SocialGatewayAdapter(get(), get()) }
    single { ScreenOffBroadcastBridge(get(), get()) }
    single<SocialPanel> { DiscordSocialPanel() }
}
