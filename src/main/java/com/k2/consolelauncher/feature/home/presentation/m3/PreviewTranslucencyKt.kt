@file:JvmName("PreviewTranslucencyKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.ui.graphics.Color

/** The same color with its alpha scaled to 70%. */
fun previewTranslucent(color: Color): Color = color.copy(alpha = color.alpha * 0.7f)
