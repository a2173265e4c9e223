package com.k2.consolelauncher.core.presentation.chat

/** A titled page of wheel items. */
data class WheelPage(val title: String, val items: List<WheelItem>)
