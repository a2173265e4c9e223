/*
 * One settings search match, carried as three strings: a key, a title and a page title.
 */
package com.k2.consolelauncher.core.domain.search

data class SettingSearchHit(
    val key: String,
    val title: String,
    val pageTitle: String,
)
