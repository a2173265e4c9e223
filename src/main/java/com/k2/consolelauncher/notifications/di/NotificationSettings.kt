/*
 * Turns the gateway's settings stream into three hot StateFlows: hidden packages, popups on or
 * off, and whether text is shown. Each flow maps one field and is shared eagerly in this class's
 * own scope, so collection starts at construction and keeps running without subscribers. Each flow
 * starts from the field's current value, so readers see a value at once.
 */
package com.k2.consolelauncher.notifications.di

import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Настройки уведомлений из [SystemSettingsGateway] в виде горячих [StateFlow];
 * начальное значение берётся из текущих настроек.
 */
internal class NotificationSettings(settings: SystemSettingsGateway) {

    /**
     * The SupervisorJob means a failure in one of the three collectors does not cancel the other
     * two.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Скрытые пакеты (`SystemSettings::notificationHiddenPackages`). */
    val hiddenPackages: StateFlow<Set<String>> = settings.loadSettings()
        .map { it.notificationHiddenPackages }
        .stateIn(scope, SharingStarted.Eagerly, initialValue = settings.loadSettings().value.notificationHiddenPackages)

    /** `SystemSettings::notificationPopups`. */
    val popupsEnabled: StateFlow<Boolean> = settings.loadSettings()
        .map { it.notificationPopups }
        .stateIn(scope, SharingStarted.Eagerly, initialValue = settings.loadSettings().value.notificationPopups)

    /** `SystemSettings::notificationShowText`. */
    val showText: StateFlow<Boolean> = settings.loadSettings()
        .map { it.notificationShowText }
        .stateIn(scope, SharingStarted.Eagerly, initialValue = settings.loadSettings().value.notificationShowText)
}
