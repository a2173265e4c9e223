/*
 * Provides installed cores as a StateFlow of UI models, plus per-core lookups that return a
 * Result.
 */
package com.k2.consolelauncher.frontend.domain

import kotlinx.coroutines.flow.StateFlow

interface RetroArchGateway {

    fun getCores(): StateFlow<List<RetroArchCoreUi>>

    suspend fun getCoreInfo(coreName: String): Result<RetroArchCoreUi>

    suspend fun getCoreDetails(coreName: String): Result<Unit>
}
