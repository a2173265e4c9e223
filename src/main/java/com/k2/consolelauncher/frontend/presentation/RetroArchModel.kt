/*
 * Holds the sound player and RetroArch instance, so the core actions reach both through one shared
 * object.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.frontend.domain.RetroArch

class RetroArchModel(sfx: SoundEffectsPlayer, retroArch: RetroArch) {
	val soundEffectsPlayer: SoundEffectsPlayer = sfx
	val retroArch: RetroArch = retroArch
}
