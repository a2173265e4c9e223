/*
 * Holds one wheel entry: an id, an optional glyph and a label.
 */
package com.k2.consolelauncher.core.presentation.chat

data class WheelItem(val id: String, val glyph: String?, val label: String)
