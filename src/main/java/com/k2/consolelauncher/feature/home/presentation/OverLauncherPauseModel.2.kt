package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseSubPage
import com.k2.consolelauncher.core.presentation.slots.OnlineSurface

/** Map a pause sub-page onto the Over Launcher workspace sub it opens, or null if
 * the id is not recognized.
 *
 * The online:<SURFACE> form is matched against [OnlineSurface.name]. */
fun PauseSubPage.toSub(): OverLauncherSub? = when (id) {
    "account" -> OverLauncherSub.Account
    "report" -> OverLauncherSub.Report
    else -> when {
        // A surface name not in OnlineSurface yields null, not a fallback surface.
        id.startsWith("online:") -> OnlineSurface.entries
            .firstOrNull { "online:${it.name}" == id }
            ?.let(OverLauncherSub::Online)
        id.startsWith("lobby-host:") -> OverLauncherSub.Lobby(
            gameId = id.removePrefix("lobby-host:").ifEmpty { null },
            host = true,
        )
        id.startsWith("lobby:") -> OverLauncherSub.Lobby(
            gameId = id.removePrefix("lobby:").ifEmpty { null },
        )
        // With limit 2, only the first colon splits, so "conversation:p:a:b" gives provider "p",
        // key "a:b"; no colon gives null.
        id.startsWith("conversation:") -> id.removePrefix("conversation:")
            .split(':', limit = 2)
            .takeIf { it.size == 2 }
            ?.let { (providerId, key) -> OverLauncherSub.Conversation(providerId, key) }
        else -> null
    }
}
