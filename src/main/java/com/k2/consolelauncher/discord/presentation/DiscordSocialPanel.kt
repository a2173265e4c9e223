/*
 * Builds the pause-menu social tab for an identity, passing a Discord id only for Discord
 * identities.
 */
package com.k2.consolelauncher.discord.presentation

import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.PauseMenuTab
import com.k2.consolelauncher.core.presentation.slots.SocialPanel

public class DiscordSocialPanel : SocialPanel {
    override fun tabFor(ref: IdentityRef): PauseMenuTab {
        // Non-Discord providers and keys that are not decimal numbers give null, so "123" yields
        // 123 and "abc" yields null.
        val myId = if (ref.providerId == "discord") ref.key.toLongOrNull(10) else null
        return SocialTab(myDiscordId = myId)
    }
}
