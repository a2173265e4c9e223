/*
 * Writes a possibly null drawable into the Compose state; PreviewDrawableLoader calls it on the
 * main dispatcher.
 */
package com.k2.consolelauncher.frontend.data.themer.presentation

import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableState

class PreviewDrawableSetter(
    private val drawable: Drawable?,
    private val state: MutableState<Drawable?>
) {
    suspend operator fun invoke() {
        state.value = drawable
    }
}
