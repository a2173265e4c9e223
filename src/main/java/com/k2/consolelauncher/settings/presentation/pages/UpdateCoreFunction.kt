/*
 * Wraps a RetroArchSettingsViewModel as a two-String function value that forwards to its core
 * update.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel

// Bound reference to RetroArchSettingsViewModel.updateCore.
internal class UpdateCoreFunction(private val receiver: RetroArchSettingsViewModel) 
: Function2<String, String, Unit>
{
    /**
     * Both Strings are passed through unchanged, so callers must give filename first, then url.
     */
    override fun invoke(filename: String, url: String) = receiver.updateCore(filename, url)
}
