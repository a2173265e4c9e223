package com.k2.consolelauncher.core.data.packs

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File

/**
 * Decodes a pack image file. Returns null when the file can't be decoded.
 */
internal fun decodeBitmap(file: File): ImageBitmap? =
    BitmapFactory.decodeFile(file.path)?.asImageBitmap()
