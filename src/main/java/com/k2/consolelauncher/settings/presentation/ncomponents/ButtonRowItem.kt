/*
 * Data for one row button: emoji, title, click action, enabled flag.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import org.kodein.emoji.Emoji

data class ButtonRowItem(
    val emoji: Emoji,
    val title: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
