package com.k2.consolelauncher.core.presentation.pause

import unnamed.Action1
import unnamed.ClickAction
import unnamed.DefaultValueProvider

/**
 * Single payload for all interactive pause menu actions.
 */
data class PauseGameActions(
    val onLoad: Action1,
    val onSave: Action1,
    val onScreenshot: ClickAction,
    val onHome: ClickAction,
    val onSwitch: Action1,
    val onLock: Action1? = null,
    val onDelete: Action1? = null,
    val onRestart: ClickAction? = null,
    val onGameSettings: ClickAction? = null,
    val onRecent: ClickAction? = null,
    val onFastSpeed: ClickAction = DefaultValueProvider(23),
    val onFastForward: ClickAction = DefaultValueProvider(23),
    val onRewindEnabled: ClickAction = DefaultValueProvider(23),
    val onRewind: ClickAction = DefaultValueProvider(23),
    val onManual: ClickAction? = null,
    val onAllSaves: ClickAction? = null,
)
