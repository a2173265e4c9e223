/*
 * Plain id and name pair, not marked serializable like the catalog records.
 */
package com.k2.consolelauncher.settings.data

data class DockThemePackOption(
    val id: String,
    val name: String
)
