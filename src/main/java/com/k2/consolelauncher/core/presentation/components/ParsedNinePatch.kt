package com.k2.consolelauncher.core.presentation.components

import android.graphics.Bitmap
import android.graphics.Rect

/** A decoded nine-patch: the content bitmap without its 1px border, the Res_png_9patch chunk and the padding. */
class ParsedNinePatch(val bitmap: Bitmap, val chunk: ByteArray, val padding: Rect)
