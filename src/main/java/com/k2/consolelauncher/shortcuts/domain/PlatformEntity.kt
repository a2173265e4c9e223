package com.k2.consolelauncher.shortcuts.domain

/** A gaming platform, identified by its id, with its short name. */
data class PlatformEntity
/**
 * The constructor is private, so instances come only from code inside this class.
 */
private constructor(
        override val id: String,
        val shortName: String,
) : ShortcutEntity
