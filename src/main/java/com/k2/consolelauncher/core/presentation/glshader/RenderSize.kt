package com.k2.consolelauncher.core.presentation.glshader

/**
 * Pixel dimensions of one GL render target.
 *
 * @property width render width in pixels.
 * @property height render height in pixels.
 */
internal data class RenderSize(val width: Int, val height: Int)
