/*
 * Wheel state: pages, current page index and the optional selected item index.
 */
package com.k2.consolelauncher.core.presentation.chat

data class ChatWheelUi(val pages: List<WheelPage>, val page: Int, val selected: Int?)
