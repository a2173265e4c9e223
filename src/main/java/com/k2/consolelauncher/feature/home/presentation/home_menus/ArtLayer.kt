/*
 * Holds animated art state for one shortcut: an alpha that starts fully shown or hidden, and a
 * visibility flag.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.model.ShortcutId

internal class ArtLayer(val name: ShortcutId, visible: Boolean) {

    val alpha = Animatable(if (visible) 1f else 0f)

    /**
     * Stores true when visible and null otherwise, never false.
     */
    val visible: MutableState<Boolean?> = mutableStateOf(true.takeIf { visible })
}
