package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.QuickLevel
import com.k2.consolelauncher.core.model.QuickStatus
import kotlinx.coroutines.flow.Flow

/**
 * Reads and sets the quick settings level.
 */
interface QuickSettingsGateway {
	/** The device status (network, battery, Bluetooth, time) the top bar shows, re-sent on each change. */
	fun observeLevel(): Flow<QuickStatus>
	fun currentLevel(): QuickLevel?
	/**
	 * Takes a raw Int while reads return QuickLevel.
	 */
	fun setLevel(level: Int)
}
