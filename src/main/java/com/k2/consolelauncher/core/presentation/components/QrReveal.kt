/*
 * Pairs a matrix with a lambda that supplies its current reveal progress.
 */
package com.k2.consolelauncher.core.presentation.components

class QrReveal(
    shown: QrMatrix,
    val progress: () -> Float,
)
