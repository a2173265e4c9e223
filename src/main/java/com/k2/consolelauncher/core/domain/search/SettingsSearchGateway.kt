/*
 * A single-method interface mapping a query string to a list of SettingSearchHit results; being a
 * fun interface, a lambda can implement it.
 */
package com.k2.consolelauncher.core.domain.search

fun interface SettingsSearchGateway {
    fun search(query: String): ArrayList<SettingSearchHit>
}
