/*
 * Holds a shortcut's display title; category, game flag and label default to null.
 */
package com.k2.consolelauncher.shortcuts.domain

data class ShortcutRuntimeInfo(
    val displayTitle: String,
    val category: Int? = null,
    val isGame: Boolean? = null,
    val shortcutLabel: String? = null,
)
