package com.k2.consolelauncher.dsmeta.rust

import com.k2.consolelauncher.dsmeta.io.ByteSource
import com.k2.consolelauncher.dsmeta.io.RgbaImage
import callaza.GameImage

/** Whether the native library is available and [source] can hand it a native input. */
internal fun isSupported(source: ByteSource): Boolean = NativeCallaZa.isAvailable() && source.nativeInput() != null

/**
 * Pixels are passed through as is; the image holds the same array the native image exposes.
 */
internal fun GameImage.toRgbaImage(): RgbaImage = RgbaImage(width, height, pixels)
