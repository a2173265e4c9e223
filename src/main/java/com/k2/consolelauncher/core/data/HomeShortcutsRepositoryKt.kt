/*
 * Exposes the identifier of the built-in Recent Games smart folder as a top-level constant.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder

val RecentGamesShortcutId: String = BuiltInSmartFolder.RecentGames.id
