/*
 * Wraps a RetroArchSettingsViewModel as a two-String function value that forwards to its core
 * deletion.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel

// Bound reference to RetroArchSettingsViewModel.deleteCore.
internal class DeleteCoreFunction(
    private val receiver: RetroArchSettingsViewModel
) : Function2<String, String, Unit> {
    /**
     * Arguments pass through unchanged and in order: filename first, then location.
     */
    override fun invoke(filename: String, location: String) = receiver.deleteCore(filename, location)
}
