/*
 * Holds four navigation callbacks in one object that is supplied through a composition local,
 * which defaults to one ignoring every call; a second local supplies rail actions, empty by
 * default.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.SettingsRoute

class SettingsNavigator(
    val push: (SettingsRoute) -> Unit,
    val pop: () -> Unit,
    val openNested: (SettingsRoute.Nested) -> Unit,
    val openPage: (SettingsPageId) -> Unit,
)

/** Falls back to a navigator that ignores every call. */
val LocalSettingsNavigator = staticCompositionLocalOf {
    SettingsNavigator(push = {}, pop = {}, openNested = {}, openPage = { _: SettingsPageId -> })
}

internal val LocalSettingsRailActions = staticCompositionLocalOf<List<SettingsRailAction>> { emptyList() }
