/*
 * Exposes the current ScreenState through composition, and makes modified content unfocusable
 * while a pause menu type is set.
 */
@file:JvmName("ScreenStateKt")

package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp

/**
 * Without a provider, readers get a fresh ScreenState that nothing else updates.
 */
internal val LocalScreenState = staticCompositionLocalOf<ScreenState> { ScreenState() }

@Composable
internal fun Modifier.withScreenStatePadding() =
	if (LocalScreenState.current.state.collectAsState().value != null) padding(0.dp).focusProperties { canFocus = false } else this
