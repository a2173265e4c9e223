package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.discord.presence.RichPresenceManager
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver

/**
 * Maps the current navigator screen to a Rich Presence label and hands it off to
 * [RichPresenceManager], after mirroring whether the main screen is on top into
 * [AppState.isOnMain]. A folder is labelled with its shortcut's resolved title, or
 * "Folder" when no shortcut is indexed for it; screens without a label of their own
 * report "Home".
 */
internal suspend fun updatePresenceTitle(
    state: AppState,
    navigator: AppNavigator,
    shortcutIndexRepo: ShortcutIndexRepository,
    shortcutRuntimeResolver: ShortcutRuntimeResolver,
    richPresenceManager: RichPresenceManager,
) {
    // Written before labelling so isOnMain tracks the screen even if the folder lookup below
    // suspends or throws.
    state.isOnMain.value = (navigator.current is SharedScreen.Main)
    val screen = navigator.current

    when (screen) {
        is SharedScreen.Main -> {
            richPresenceManager.setCurrentScreen("Home")
        }
        is SharedScreen.AppDrawer -> {
            richPresenceManager.setCurrentScreen("Library")
        }
        is SharedScreen.Folder -> {
            val folderId = screen.folderId
            // A folder with no indexed entity falls back to the generic label instead of failing.
            val entity = shortcutIndexRepo.getEntity(folderId.value)
            val label = if (entity == null) {
                "Folder"
            } else {
                // Metadata is fetched only once the entity exists; the resolver needs both to
                // derive displayTitle.
                val metadata = shortcutIndexRepo.getMetadata(folderId.value)
                shortcutRuntimeResolver
                    .resolve(entity, metadata)
                    .displayTitle
            }
            richPresenceManager.setCurrentScreen(label)
        }
        is SharedScreen.Info -> {
            richPresenceManager.setCurrentScreen("Game Info")
        }
        else -> richPresenceManager.setCurrentScreen("Home")
    }
}
