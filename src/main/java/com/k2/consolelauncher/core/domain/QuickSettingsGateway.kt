package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.QuickLevel
import kotlinx.coroutines.flow.Flow

/**
 * Reads and sets the quick settings level.
 */
interface QuickSettingsGateway {
	fun observeLevel(): Flow<QuickLevel>
	fun currentLevel(): QuickLevel?
	/**
	 * Takes a raw Int while reads return QuickLevel.
	 */
	fun setLevel(level: Int)
}
