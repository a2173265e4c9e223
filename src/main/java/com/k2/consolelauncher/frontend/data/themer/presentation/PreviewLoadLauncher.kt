/*
 * Starts a preview load in a new coroutine on Dispatchers.IO and returns at once, without waiting
 * for the image.
 */
package com.k2.consolelauncher.frontend.data.themer.presentation

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableState

import com.k2.consolelauncher.themes.data.IconPack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewLoadLauncher(
    private val pack: IconPack,
    private val context: Context,
    private val state: MutableState<Drawable?>
)  {
    suspend operator fun invoke() {
        // This scope has its own job, so the load keeps running after the caller's coroutine or
        // composition is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            PreviewDrawableLoader(pack, context, state).invoke()
        }
    }
}
