package com.k2.consolelauncher.shortcuts.presentation.menu.di

import unnamed.UnaryCallback

/**
 * Returns the same map for any argument, so the input is ignored.
 */
class ShortcutMenuEntriesDefault2(private val map: Map<*, *>) : UnaryCallback {
    override operator fun invoke(p1: Any?): Any? = this.map
}
