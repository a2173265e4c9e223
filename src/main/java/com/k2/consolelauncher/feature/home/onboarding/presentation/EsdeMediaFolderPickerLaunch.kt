/*
 * Adapts an EsdeMediaFolderPickerState into a no-argument callback that opens its folder picker on
 * each invoke.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerState

internal class EsdeMediaFolderPickerLaunch(
    private val receiver: EsdeMediaFolderPickerState,
) : () -> Unit {
    override fun invoke() {
        receiver.openFolderPicker()
    }
}
