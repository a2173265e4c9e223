/*
 * Wraps any content in an OpaqueSurface under a tappable title that hides or shows it, playing the
 * injected click sound on each tap.
 */
package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer

import org.koin.compose.koinInject

@Composable
fun ExpandableText(titleText: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val player = koinInject<SoundEffectsPlayer>()
    // Starts false, so the content is visible on first composition; remember keeps the toggle
    // across recompositions, but it resets if this composable leaves the composition.
    var collapse by remember { mutableStateOf(value = false) }
    OpaqueSurface(
        modifier = modifier
    ) {
        Column {
            // Tapping the title toggles the content below it
            Text(
                text = titleText,
                modifier = Modifier.clickable {
                    // The sound plays before the toggle, on every tap in either direction.
                    player.playClick()
                    collapse = !collapse
                }
            )
            if (!collapse) {
                content()
            }
        }
    }
}
