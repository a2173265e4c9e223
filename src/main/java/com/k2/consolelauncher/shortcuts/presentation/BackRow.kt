/*
 * Declares a module-internal singleton object with no members or state.
 */
package com.k2.consolelauncher.shortcuts.presentation

internal object BackRow
