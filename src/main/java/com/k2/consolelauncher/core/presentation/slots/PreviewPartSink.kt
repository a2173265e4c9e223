/*
 * Functional interface that receives a part's root bounds, or null once that part leaves the
 * composition.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.ui.geometry.Rect

fun interface PreviewPartSink {
    fun onPartChanged(part: PreviewPart, bounds: Rect?)
}
