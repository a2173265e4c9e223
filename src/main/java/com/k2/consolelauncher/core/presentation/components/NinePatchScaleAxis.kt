package com.k2.consolelauncher.core.presentation.components

/**
 * Which side of a nine-patch frame the target size applies to.
 */
internal enum class NinePatchScaleAxis { Height, Width }
