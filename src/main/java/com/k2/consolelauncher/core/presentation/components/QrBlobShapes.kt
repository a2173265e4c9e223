/*
 * Bundles a module list and a fillet list; as a plain class, equality is by reference.
 */
package com.k2.consolelauncher.core.presentation.components

class QrBlobShapes(
    val modules: List<QrBlobModule>,
    val fillets: List<QrBlobFillet>,
)
