/*
 * Test tag strings for the wheel, and the prefixes for its tabs and items.
 */
package com.k2.consolelauncher.core.presentation.chat

object ChatWheelTags { const val WHEEL_GRID = "chat_wheel" ; const val TAB_PREFIX = "chat_wheel_tab_"; const val ITEM_PREFIX = "chat_wheel_item_" }
