/*
 * Deletes one RetroArch core by its file name through the shared model, as a suspend action that
 * accepts a progress callback.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.frontend.domain.RetroArchCore

internal class DeleteCoreAction(
	private val model: RetroArchModel,
	private val core: RetroArchCore
) : suspend ((ProgressInfo) -> Unit) -> Unit {

	override suspend operator fun invoke(report: (ProgressInfo) -> Unit) {
		model.retroArch.deleteCore(core.fileName)

		// Runs only after deleteCore returns, so if it throws, the confirm sound is skipped.
		model.soundEffectsPlayer.play(SfxCue.Confirm, SfxCue.Confirm.volumeScale)
	}
}
