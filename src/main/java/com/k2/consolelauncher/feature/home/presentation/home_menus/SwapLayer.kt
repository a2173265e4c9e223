package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf

/** One content layer: holds its own item state and its alpha. */
internal class SwapLayer<T>(
    val key: Any?,
    item: T,
    visible: Boolean,
) {
    val itemState = mutableStateOf(item)
    /**
     * Alpha starts at 1 when visible and 0 otherwise, so a hidden layer starts fully transparent.
     */
    val alpha = Animatable(if (visible) 1f else 0f)
}
