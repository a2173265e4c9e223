package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/** Opens the upgrade (purchase) sheet; a row that needs Pro calls it when the app is unpaid. No-op unless provided. */
val LocalOpenUpgrade = staticCompositionLocalOf<() -> Unit> { {} }

/** Runs when an unpaid user taps a paid setting, so the host can nudge towards the upgrade. No-op unless provided. */
val LocalOnAmbientTap = staticCompositionLocalOf<() -> Unit> { {} }
