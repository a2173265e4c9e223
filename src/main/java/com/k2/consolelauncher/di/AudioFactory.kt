/*
 * Koin factory lambda that assembles Audio from seven scope dependencies: context, background
 * manager, settings, active display tracker, audible state, external media monitor and video audio
 * probe; parameters are ignored.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.data.Audio
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.ExternalMediaMonitor
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.VideoAudioProbe
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.AudibleState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AudibleState, ExternalMediaMonitor and VideoAudioProbe are appModule singletons, so Audio shares
 * them with their other users.
 */
internal val AudioFactory: (Scope, ParametersHolder) -> Audio = { scope, _ -> Audio(context = scope.get<Context>(), backgroundManager = scope.get<BackgroundManager>(), settingsRepository = scope.get<SettingsRepository>(), displayTracker = scope.get<ActiveDisplayTracker>(), audibleState = scope.get<AudibleState>(), externalMedia = scope.get<ExternalMediaMonitor>(), videoAudioProbe = scope.get<VideoAudioProbe>()) }
