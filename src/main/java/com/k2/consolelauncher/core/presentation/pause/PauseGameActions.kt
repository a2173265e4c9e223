package com.k2.consolelauncher.core.presentation.pause

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0
import unnamed.DefaultValueProvider

/**
 * Single payload for all interactive pause menu actions.
 */
data class PauseGameActions(
    val onLoad: Function1<Any?, Any?>,
    val onSave: Function1<Any?, Any?>,
    val onScreenshot: Function0<Any?>,
    val onHome: Function0<Any?>,
    val onSwitch: Function1<Any?, Any?>,
    val onLock: Function1<Any?, Any?>? = null,
    val onDelete: Function1<Any?, Any?>? = null,
    val onRestart: Function0<Any?>? = null,
    val onGameSettings: Function0<Any?>? = null,
    val onRecent: Function0<Any?>? = null,
    val onFastSpeed: Function0<Any?> = DefaultValueProvider(23),
    val onFastForward: Function0<Any?> = DefaultValueProvider(23),
    val onRewindEnabled: Function0<Any?> = DefaultValueProvider(23),
    val onRewind: Function0<Any?> = DefaultValueProvider(23),
    val onManual: Function0<Any?>? = null,
    val onAllSaves: Function0<Any?>? = null,
)
