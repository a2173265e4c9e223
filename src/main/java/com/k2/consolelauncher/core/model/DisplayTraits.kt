/*
 * Flags for a display: trusted, private, and has product info.
 */
package com.k2.consolelauncher.core.model

data class DisplayTraits(
    val isTrusted: Boolean,
    val isPrivate: Boolean,
    val hasProductInfo: Boolean
)
