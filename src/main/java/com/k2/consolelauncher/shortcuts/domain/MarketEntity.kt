package com.k2.consolelauncher.shortcuts.domain

/**
 * Shortcut entity for Market.
 */
data class MarketEntity(
    override val id: String
) : ShortcutEntity
