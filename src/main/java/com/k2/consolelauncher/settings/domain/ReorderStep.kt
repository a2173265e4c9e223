package com.k2.consolelauncher.settings.domain

/**
 * esito di un passo di riordino: il nuovo [state] della riga + la lista [save].
 */
internal data class ReorderStep<T>(
    val state: ReorderState<T>,
    val save: List<T>,
)
