/*
 * Immutable value holding focus presence, a FocusRing state and a text-input flag.
 */
package com.k2.consolelauncher.core.presentation.focus

internal data class FocusSnapshot(val hasFocus: Boolean, val ring: FocusRing, val textInput: Boolean)
