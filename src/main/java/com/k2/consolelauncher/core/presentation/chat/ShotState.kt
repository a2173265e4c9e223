/*
 * Screenshot loading states: loading, gone, or loaded with the resulting bitmap.
 */
package com.k2.consolelauncher.core.presentation.chat

import android.graphics.Bitmap

internal sealed interface ShotState { data object Loading : ShotState; data object Gone : ShotState; class Loaded(val bitmap: Bitmap) : ShotState }
