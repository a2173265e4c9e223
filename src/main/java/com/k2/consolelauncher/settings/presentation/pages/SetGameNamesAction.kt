/*
 * Callback that takes a GameNames choice and passes it unchanged to setGameNames on the media
 * settings model.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.settings.presentation.media.GameNames
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel

internal class SetGameNamesAction(
    private val receiver: MediaSettingsViewModel,
) : (GameNames) -> Unit {
    override fun invoke(gameNames: GameNames) {
        receiver.setGameNames(gameNames)
    }
}
