package com.k2.consolelauncher.shortcuts.domain

/** A gaming platform, identified by its id, with its short name. */
data class PlatformEntity(
        override val id: String,
        val shortName: String,
) : ShortcutEntity
