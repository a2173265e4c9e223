package com.k2.consolelauncher.settings.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * What the companion screen shows for a settings page: the page's icon, its title and an optional
 * description.
 */
data class SettingsTopScene(
    val pageId: SettingsPageId,
    val titleRes: Int,
    val descriptionRes: Int?,
    val icon: ImageVector,
)

/**
 * The scene centred in a column: the icon on a rounded tile, the title, then the description when
 * there is one. Gaps never go below 8 dp and the side padding never below 24 dp.
 */
@Composable
fun TopSceneContent(scene: SettingsTopScene, modifier: Modifier) {
    val layout = LocalClLayout.current
    val tokens = LocalThemeTokens.current
    AnimatedContent(targetState = scene, modifier = modifier) { shown ->
        Column(
            modifier = Modifier.padding(horizontal = maxOf(layout.rowStart, 24.dp)),
            verticalArrangement = Arrangement.spacedBy(maxOf(layout.tileGap, 8.dp), Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tile is 80 percent of the layout tile; the icon 40 percent of it.
            Surface(
                modifier = Modifier.size(layout.tile * 0.8f),
                shape = RoundedCornerShape(16.dp),
                color = tokens.colors.surface,
            ) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(shown.icon, null, Modifier.size(layout.tile * 0.4f), tint = tokens.colors.accent)
                }
            }
            Text(
                stringResource(shown.titleRes),
                modifier = Modifier.testTag("settings-top-scene-title"),
                color = tokens.colors.title,
                textAlign = TextAlign.Center,
                style = tokens.typography.title,
            )
            shown.descriptionRes?.let { description ->
                Text(
                    stringResource(description),
                    modifier = Modifier.testTag("settings-top-scene-description"),
                    color = tokens.colors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = tokens.typography.body,
                )
            }
        }
    }
}
