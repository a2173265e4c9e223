package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.graphics.ImageBitmap

/** An app's identity on the pause screen: its label and optional icon. */
data class PauseAppIdentity(val label: String, val icon: ImageBitmap?)
