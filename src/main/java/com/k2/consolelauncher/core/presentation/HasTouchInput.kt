package com.k2.consolelauncher.core.presentation

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Whether the device has a touch screen, so tap targets are shown beside the controller prompts. */
@Composable
fun hasTouchInput(): Boolean =
    LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
