package com.k2.consolelauncher.settings.domain

/**
 * lo stato del drag-to-reorder di una riga. [pickedIndex] = l'indice della riga sollevata
 * (presenza = sto riordinando); [liftedFrom] lo snapshot della lista.
 */
internal data class ReorderState<T>(
    val pickedIndex: Int? = null,
    val liftedFrom: List<T>? = null,
)
