/*
 * Abstracts suspending decoding of an ImageModel into an ImageBitmap, which may yield null.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import com.k2.consolelauncher.shortcuts.presentation.ImageModel

interface ImageDecodeGate {
    suspend fun decodeImage(context: Context, model: ImageModel): ImageBitmap?
}
