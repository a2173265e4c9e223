/*
 * Returns a snapshot of the artwork-derived screen settings from the SettingsRepository registered
 * in Koin's global context.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ScreenSettings
import org.koin.core.context.GlobalContext

internal fun getScreenSettings(): ScreenSettings = GlobalContext.get().get<SettingsRepository>().artworkDerivedFlow.value
