/*
 * An immutable id and label pair; data class equality compares both fields.
 */
package com.k2.consolelauncher.core.presentation.pause

data class PauseRandomScope(val id: String, val label: String)
