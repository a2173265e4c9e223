package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * Veredicto por tecla del [ComboMachine].
 */
data class KeyVerdict(
    val consume: Boolean = false,
    val timer: TimerCommand = TimerCommand.None,
    val open: Boolean = false,
    val close: Boolean = false,
)
