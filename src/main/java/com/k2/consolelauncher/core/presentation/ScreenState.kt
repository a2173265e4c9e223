/*
 * Holds the open pause menu type, or null when none is open, and exposes it as a read-only flow.
 */
package com.k2.consolelauncher.core.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ScreenState {

	private val mutableState = MutableStateFlow<PauseMenuType?>(null)

	val state = mutableState.asStateFlow()

	fun setPauseMenuType(value: PauseMenuType?) {
		mutableState.value = value
	}
}
