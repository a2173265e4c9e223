/*
 * Holds two feature switches; FULL turns both on and NONE turns both off.
 */
package com.k2.consolelauncher.core.domain

data class ReleaseFeatures(val firstPartyPlayer: Boolean, val notForNextRelease: Boolean) {
	companion object {
		val FULL: ReleaseFeatures = ReleaseFeatures(firstPartyPlayer = true, notForNextRelease = true)
		val NONE: ReleaseFeatures = ReleaseFeatures(firstPartyPlayer = false, notForNextRelease = false)
	}
}
