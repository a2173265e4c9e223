package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen

/**
 * Opens the Shortcut Menu route for the shortcut [id] on [tab].
 */
fun AppNavigator.openShortcutMenu(id: String, tab: ShortcutMenuTab) {
    // The tab travels as its enum name, so renaming a ShortcutMenuTab constant changes the route
    // argument.
    navigate(SharedScreen.ShortcutMenu(ShortcutId.of(id), tab.name))
}
