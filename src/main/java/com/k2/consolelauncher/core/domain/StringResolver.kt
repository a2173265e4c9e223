/*
 * Turns string resource ids into text, optionally formatted with the given arguments.
 */
package com.k2.consolelauncher.core.domain

import androidx.annotation.StringRes

interface StringResolver {
    fun get(@StringRes id: Int): String
    fun format(vararg args: Any, @StringRes id: Int): String
}
