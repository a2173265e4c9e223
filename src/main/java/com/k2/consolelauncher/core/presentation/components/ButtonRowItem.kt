package com.k2.consolelauncher.core.presentation.components

/**
 * enabled is true unless a caller passes false.
 */
data class ButtonRowItem(val icon: TextProvider, val title: String, val onClick: ClickAction, val enabled: Boolean = true)
