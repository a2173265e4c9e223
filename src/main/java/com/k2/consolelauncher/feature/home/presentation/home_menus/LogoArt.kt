package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.graphics.Bitmap

/** A logo [bitmap], whether it is an [opaqueRectangle], an optional [heightMap], and the [sides] texture, which defaults to [bitmap]. */
class LogoArt(val bitmap: Bitmap, val opaqueRectangle: Boolean, val heightMap: Bitmap?, val sides: Bitmap = bitmap)
