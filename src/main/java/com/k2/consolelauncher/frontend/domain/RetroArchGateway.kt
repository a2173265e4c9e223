package com.k2.consolelauncher.frontend.domain

import unnamed.SettingsFlow

/**
 * Core access; lookups return Result so failures reach callers without throwing.
 */
interface RetroArchGateway {

    fun getCores(): SettingsFlow

    suspend fun getCoreInfo(coreName: String): Result<RetroArchCoreUi>

    suspend fun getCoreDetails(coreName: String): Result<Unit>
}
