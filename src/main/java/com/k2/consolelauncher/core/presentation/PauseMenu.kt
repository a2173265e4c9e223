/*
 * Builds the pause menu's tabs and opens a TabbedMenuDialog on the tab that matches the requested
 * menu type. The Social tab is listed only while Discord reports Ready. The other tabs keep one
 * instance each across recompositions.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.k2.consolelauncher.core.presentation.components.TabbedMenuDialog
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.discord.presentation.SocialTab
import com.ixteno.discord.DiscordConnectionStatus

import org.koin.compose.koinInject

@Composable
fun PauseMenu(
    type: PauseMenuType,
    onDismissRequest: () -> Unit,
) {
    val discord = koinInject<DiscordManager>()
    val status by discord.connectionStatus.collectAsState()
    // Non-null only for a Social request whose friend comes from the "discord" provider with a
    // numeric key.
    val initialId = (type as? PauseMenuType.Social)?.initialFriend?.takeIf { it.providerId == "discord" }?.key?.toLongOrNull()
    val profileTab = remember { ProfilePictureTab() }
    // The friends tab is given the same profile tab instance that the list shows.
    val friendsTab = remember { FriendsListTab(profileTab) }
    val controllerTab = remember { ControllerTab() }
    val randomGameTab = remember { RandomGameTab() }
    // A change in status or initialId rebuilds the list, with a new SocialTab. The other tabs are
    // reused.
    val tabs = remember(status, initialId) {
        buildList {
            add(friendsTab)
            if (status == DiscordConnectionStatus.Ready) {
                add(SocialTab(initialId))
            }
            add(controllerTab)
            add(randomGameTab)
            add(profileTab)
        }
    }
    // Tabs are matched on the runtime class of their type. If none matches, the first tab,
    // friends, opens.
    val initialTab = tabs.firstOrNull { it.type.javaClass == type.javaClass } ?: tabs.first()
    TabbedMenuDialog(
        tabs = tabs,
        tab = initialTab,
        onDismissRequest = onDismissRequest,
    )
}
