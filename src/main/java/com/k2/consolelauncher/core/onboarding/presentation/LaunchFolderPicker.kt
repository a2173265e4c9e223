/*
 * Adds a launch extension on EsdeMediaFolderPickerState that calls launch() on its receiver.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.settings.presentation.media.EsdeMediaFolderPickerState

internal fun EsdeMediaFolderPickerState.launch() {
    launch()
}
