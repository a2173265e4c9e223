package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi
import com.k2.consolelauncher.core.presentation.slots.OnlineSurface

/**
 * Invites one [RecentPlayerUi] and, when that succeeds, navigates to the
 * online invite surface.
 */
internal class InviteRecentAction(
    private val model: OverLauncherPauseModel,
    private val ui: RecentPlayerUi,
) {
    suspend fun run() {
        val captured = model.onlineSource.inviteRecent(ui.userId)
        // Navigation happens only when the invite reports success; otherwise the current surface
        // stays.
        if (captured) {
            model.navigateTo(OverLauncherSub.Online(OnlineSurface.Invite), "online-invite")
        }
    }
}
