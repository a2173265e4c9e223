package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController

/** Renders the themed widget picker while the controller holds a provider list. */
@Composable
fun WidgetPickerHost(controller: WidgetHostController) {
    // A null pickerEntries means no picker is open, so nothing is drawn; reading .value subscribes
    // this composable to changes.
    val widgets = controller.pickerEntries.value ?: return
    // Wrapped in the app theme so the picker matches the launcher whatever the caller's theme.
    ConsoleLauncherTheme {
        WidgetPickerDialog(widgets, controller::onProviderSelected, controller::dismissPicker)
    }
}
