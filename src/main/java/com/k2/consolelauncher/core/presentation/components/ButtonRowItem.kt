/*
 * Holds one row button: emoji, label, click handler, and an enabled flag that defaults to true.
 */
package com.k2.consolelauncher.core.presentation.components

import org.kodein.emoji.Emoji

data class ButtonRowItem(val emoji: Emoji, val description: String, val onClick: () -> Unit, val enabled: Boolean = true)
