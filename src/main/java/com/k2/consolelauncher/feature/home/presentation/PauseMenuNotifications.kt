package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications
import com.k2.consolelauncher.core.presentation.pause.rememberPauseNotifications
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** PauseMenu's notifications source (the Overview card, the access prompt). */
@Composable
internal fun pauseMenuNotifications(openThread: ((String, String) -> Unit)? = null): PauseNotifications? {
    // No gateway is looked up in previews or without a started Koin graph: the menu then has no
    // notifications page.
    val inspection = LocalInspectionMode.current
    val gateway: NotificationsGateway? =
        if (inspection || GlobalContext.getOrNull() == null) null else koinInject<NotificationsGateway?>()
    return gateway?.let {
        val provider: ChatProvider? = if (inspection) null else koinInject(named("device-notifications"))
        rememberPauseNotifications(it, provider, openThread)
    }
}
