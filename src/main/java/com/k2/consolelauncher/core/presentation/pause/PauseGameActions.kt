package com.k2.consolelauncher.core.presentation.pause

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0
import unnamed.DefaultValueProvider

/**
 * Single payload for all interactive pause menu actions.
 */
data class PauseGameActions(
    val onLoad: Function1,
    val onSave: Function1,
    val onScreenshot: Function0,
    val onHome: Function0,
    val onSwitch: Function1,
    val onLock: Function1? = null,
    val onDelete: Function1? = null,
    val onRestart: Function0? = null,
    val onGameSettings: Function0? = null,
    val onRecent: Function0? = null,
    val onFastSpeed: Function0 = DefaultValueProvider(23),
    val onFastForward: Function0 = DefaultValueProvider(23),
    val onRewindEnabled: Function0 = DefaultValueProvider(23),
    val onRewind: Function0 = DefaultValueProvider(23),
    val onManual: Function0? = null,
    val onAllSaves: Function0? = null,
)
