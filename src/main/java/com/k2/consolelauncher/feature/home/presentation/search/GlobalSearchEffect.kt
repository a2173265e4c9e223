/*
 * Actions the search view model emits once each, carrying the chosen entry's key.
 */
package com.k2.consolelauncher.feature.home.presentation.search

sealed interface GlobalSearchEffect {
    data class Launch(val key: String) : GlobalSearchEffect
    data class OpenFolder(val key: String) : GlobalSearchEffect
    data class OpenSetting(val key: String) : GlobalSearchEffect
}
