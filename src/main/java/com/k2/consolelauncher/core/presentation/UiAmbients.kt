/*
 * Supplies entitlement, enabled and click composition locals, all overridden by one flag.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.model.EntitlementsSettings

internal val localAmbientOptions = staticCompositionLocalOf<EntitlementsSettings?> { null }

internal val ambientOnClick = compositionLocalOf<() -> Unit> { {} }

internal val ambientEnabled = compositionLocalOf<Boolean> { false }

/**
 * Provides the entitlements, enabled state and click handler locals to [content].
 */
@Composable
internal fun provideUiAmbients(
	settings: EntitlementsSettings,
	ambientEnabled: Boolean,
	onClick: () -> Unit,
	content: @Composable () -> Unit,
	) =
	CompositionLocalProvider(
		LocalEntitlements provides if (ambientEnabled) EntitlementsSettings(true) else settings,
		com.k2.consolelauncher.core.presentation.ambientEnabled provides !ambientEnabled,
		ambientOnClick provides (if (ambientEnabled) {{}} else onClick),
		content = content,
	)
