package com.k2.consolelauncher.shortcuts.domain

/**
 * Base metadata interface for shortcuts.
 * Contains fields common to all shortcut types.
 */
sealed interface ShortcutMetadata {
    /** Common metadata fields shared across all shortcut types. */
    val commonMetadata: CommonMetadata
}
