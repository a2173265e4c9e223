/*
 * Ignores its argument and always returns the map given at construction.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu.di

import kotlin.jvm.functions.Function1

class ShortcutMenuEntriesDefault4(private val map: Map<*, *>) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = this.map
}
