package com.k2.consolelauncher.shortcuts.domain

/**
 * An installed Android app, identified by its package name.
 */
@ConsistentCopyVisibility
public data class AppEntity(
    override val id: String,
    val packageName: String,
) : ShortcutEntity
