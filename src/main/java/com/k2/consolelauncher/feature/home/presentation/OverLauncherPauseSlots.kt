package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.presentation.slots.AccountPanel
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage
import com.k2.consolelauncher.core.presentation.slots.OnlineSurfaces
import com.k2.consolelauncher.core.presentation.slots.SocialPanel
import com.k2.consolelauncher.shortcuts.presentation.RandomPool

/**
 * The overlay's capability slots: the Social panel, the Account panel,
 * and the list of random pools.
 */
class OverLauncherPauseSlots(
    val social: SocialPanel?,
    val account: AccountPanel?,
    val randomPools: List<RandomPool>,
    /** Chat providers for the pause menu's conversations. Empty by default. */
    val chats: List<ChatProvider> = emptyList(),
    /**
     * The nearby lobby page, or null when it was not provided.
     */
    val lobby: NearbyRoomPage? = null,
    /**
     * The online surfaces, or null when they were not provided.
     */
    val online: OnlineSurfaces? = null,
)
