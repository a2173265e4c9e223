package com.k2.consolelauncher.shortcuts.domain

/** Resolves the short console name from the platform shortcut name. */
interface PlatformShortNameResolver {
    /**
     * Takes the full platform shortcut name and returns its short console form.
     */
    fun resolve(platformName: String): String
}
