package com.k2.consolelauncher.shortcuts.data.db

/**
 * The shortcut fields needed to key a title.
 *
 * @property rowid the shortcut's row id.
 * @property id the shortcut's id.
 * @property name the shortcut's name, if any.
 * @property titleOverride the shortcut's title override, if any.
 */
internal data class TitleKeySource(
    val rowid: Long,
    val id: String,
    val name: String?,
    val titleOverride: String?,
)
