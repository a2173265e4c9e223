/*
 * Shows a tutorial settings section whose text is downloaded once from a remote Markdown file and
 * displayed as plain text. Tutorial holds that text in remembered state, fills it off the main
 * thread, and hands it to TutorialContent for an expandable block.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.components.ExpandableText
import com.k2.consolelauncher.settings.presentation.components.SettingsSection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.light_video.LightBulb

import java.net.URL

@Composable
fun Tutorial() {

    val content = remember { mutableStateOf("") }

    // Keyed on Unit, so the download runs once per entry into composition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            val fetchedString = try {
                val url = URL("https://raw.githubusercontent.com/example-user/example-repo/refs/heads/main/content/tutorial.md")
                url.readText()
            } catch (e: Exception) {
                // Any failure shows the exception message, or "Error", as the text.
                e.message ?: "Error"
            }

            content.value = fetchedString
        }
    }

    SettingsSection(
        icon = Emoji.LightBulb,
        title = stringResource(R.string.tutorial_title)
    ) {
        // Shows an empty string until the download completes.
        TutorialContent(null, content.value)
    }
}

@Composable
fun TutorialContent(title: String?, text: String) {
    ExpandableText(title) {
        Text(text)
    }
}
