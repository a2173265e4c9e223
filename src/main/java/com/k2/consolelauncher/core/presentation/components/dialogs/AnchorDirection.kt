package com.k2.consolelauncher.core.presentation.components.dialogs

/**
 * Which side of the anchor box the popup is placed on.
 */
enum class AnchorDirection { Down, Up, Side }
