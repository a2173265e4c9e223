package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.StateFlow

/**
 * Estado observable de visibilidad y foco de la shell CL.
 */
interface ClForegroundState {
    /** CL es la ventana en pantalla. */
    val clVisible: StateFlow<Boolean>

    /** CL tiene el foco de ventana. */
    val clFocused: StateFlow<Boolean>

    /** Ids de las pantallas con una actividad de CL iniciada; por defecto, un flujo fijo en null. */
    val initialState: StateFlow<Set<Int>?>
        get() = defaultState
}
