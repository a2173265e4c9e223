package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.compositionLocalOf
import com.k2.consolelauncher.core.model.EntitlementsSettings

/**
 * Effective entitlements for the current composition; null when none are
 * provided.
 */
val LocalEntitlements = compositionLocalOf<EntitlementsSettings?> { null }
