package com.k2.consolelauncher.shortcuts.domain

/**
 * A home **widget** the user placed: the allocated [appWidgetId], the [provider] it came from
 * and its [label].
 */
data class WidgetEntity(
    override val id: String,
    val appWidgetId: Int,
    val provider: String,
    val label: String,
) : ShortcutEntity
