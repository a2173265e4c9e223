/*
 * Compose UI for a single icon pack. LinkText shows an underlined, dimmed link that plays a sound
 * and opens its URI when tapped. IconPackView shows the authors, image-support ratios fetched from
 * the screen model, a button that applies the pack, up to eight preview icons loaded by Coil, the
 * name, links, an optional license and a version and author section. The ratios start as "0/0" and
 * are filled by a LaunchedEffect keyed on the pack id. The sound player is injected with Koin in
 * both functions.
 */
package com.k2.consolelauncher.frontend.data.themer.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel
import com.k2.consolelauncher.settings.presentation.components.ExpandableText
import com.k2.consolelauncher.themes.data.IconPack
import org.koin.compose.koinInject

@Composable
fun LinkText(link: String) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val linkUriHandler = LocalUriHandler.current
    // Because clip comes before clickable, the press indication is bounded by the small shape, and
    // alpha 0.6 dims the whole link.
    Text(
        text = link,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .clickable {
                soundEffectsPlayer.play(SfxCue.Popup)
                // Any exception from openUri, such as no app being able to handle the link, is
                // discarded, so a bad link only plays the sound.
                runCatching { linkUriHandler.openUri(link) }
            }
            .alpha(0.6f)
    )
}

@Composable
fun IconPackView(
    pack: IconPack,
    themePackScreenModel: ThemePackScreenModel,
) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val context = LocalContext.current
    // These remember calls have no key, so when a different pack is shown the previous ratios stay
    // visible until the relaunched effect overwrites them.
    val gameImageSupport: MutableState<String> = remember { mutableStateOf("0/0") }
    val packImageSupport: MutableState<String> = remember { mutableStateOf("0/0") }

    // The effect restarts whenever pack.id changes, and the run for the previous pack is
    // cancelled. The two ratios are fetched in order, game images first.
    LaunchedEffect(pack.id) {
        gameImageSupport.value = themePackScreenModel.getGameImageAvailableRatio(pack)
        packImageSupport.value = themePackScreenModel.getPlatformImageAvailableRatio(pack)
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The text column takes weight 1f, so the button keeps its natural width at the end of the
        // row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        id = R.string.theme_dialog_by,
                        pack.authors.joinToString(", ")
                    ),
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = stringResource(
                        id = R.string.theme_dialog_support_label,
                        gameImageSupport.value,
                        packImageSupport.value
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.alpha(0.6f)
                )
            }
            // The pack is applied with the current context. Unlike the other taps in this view, no
            // sound cue is played.
            Button(
                onClick = {
                    themePackScreenModel.changePack(pack, context)
                }
            ) {
                Text(stringResource(id = R.string.theme_dialog_use))
            }
        }
        // Preview row
        Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            // At most eight previews are shown. Each name becomes baseUrl() + "/icons/" + name;
            // for example, "a.png" maps to "<base>/icons/a.png". The lambda parameter holds that
            // full URL string.
            pack.previewIcons.take(8).map { "${pack.baseUrl()}/icons/$it" }.forEach { iconPack ->
                Box(modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickable {
                        // Tapping a preview only plays the click cue and performs no other action.
                        soundEffectsPlayer.play(SfxCue.Click)
                    }
                    .size(80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Coil loads the image asynchronously with a crossfade. Crop with aspect ratio
                    // 1 fills a square inside the 80 dp box, less 5 dp of padding.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(iconPack)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(5.dp)
                            .fillMaxSize(1f)
                            .clip(MaterialTheme.shapes.small)

                    )
                }
            }
        }

        Text(
            pack.name,
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            stringResource(id = R.string.theme_links_label),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
        // One LinkText is drawn per link, in list order; an empty list leaves only the label.
        pack.links.forEach { link -> LinkText(link) }


        // The elvis fallback is there because the inner lambda reads license again, so the null
        // check does not carry over to it.
        if (pack.license != null) {
            ExpandableText("License") {
                Text(pack.license ?: "")
            }
        }

        // This section appears only when both version and the single author field are non-empty;
        // the authors list above is a separate field.
        if (pack.version.isNotEmpty() && pack.author.isNotEmpty()) {
            HorizontalDivider()
            Text(
                text = stringResource(id = R.string.theme_info_label),
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium)
            )
            Text(
                text = stringResource(id = R.string.theme_version_label, pack.version),
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = stringResource(id = R.string.theme_author_label, pack.author),
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

}
