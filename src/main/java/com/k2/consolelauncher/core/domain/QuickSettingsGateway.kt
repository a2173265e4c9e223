package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.QuickLevel
import unnamed.ry2

/**
 * Reads and sets the quick settings level.
 */
interface QuickSettingsGateway {
	fun observeLevel(): ry2<QuickLevel>
	fun currentLevel(): QuickLevel
	/**
	 * Takes a raw Int while reads return QuickLevel.
	 */
	fun setLevel(level: Int)
}
