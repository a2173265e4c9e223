package com.k2.consolelauncher.shortcuts.presentation

/** The device the game sheet offers to cast to; its name is null when the device reports none. */
data class GameSheetCast(val deviceName: String?)
