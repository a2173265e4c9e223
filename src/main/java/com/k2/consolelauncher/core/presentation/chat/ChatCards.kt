package com.k2.consolelauncher.core.presentation.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ChatKind
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.LocalThemeTokens
import unnamed.PillButton

/**
 * The parsed snapshot carried by a CARD_GAME — `{platform_id, rom_hash, title}`, with the
 * rom hash lower-cased at parse time.
 */
private data class GameCardData(val platformId: String, val rom: String, val title: String)

/**
 * Renders a card message by kind: CARD_GAME → [GameCard], CARD_SHOT → [ShotCard]; other
 * kinds render nothing.
 *
 * A CARD_GAME's [ChatMessage.content] is a JSON snapshot, parsed on every composition.
 */
@Composable
internal fun MessageCard(
    message: ChatMessage,
    ownedRomHashes: Set<String>?,
    onLoadShot: suspend (ChatMessage) -> ByteArray?,
    onOpenGame: ((String, String) -> Unit)?,
) {
    when (message.kind) {
        ChatKind.CARD_GAME -> {
            // Missing or malformed JSON, or a blank title, yields no card.
            val game = runCatching { gameCardData(message.content) }.getOrNull()
            if (game != null) {
                // A null hash set gives null for owned, which hides the not-owned line. Only a
                // definite false shows it.
                val owned = ownedRomHashes?.contains(game.rom)
                GameCard(
                    title = game.title,
                    platformLabel = game.platformId,
                    owned = owned,
                    onOpen = if (onOpenGame != null) {
                        // Keyed on the callback and the parsed data, so a recomposition with equal
                        // values reuses the same lambda.
                        remember(onOpenGame, game) { { onOpenGame(game.platformId, game.rom) } }
                    } else {
                        null
                    },
                )
            }
        }
        ChatKind.CARD_SHOT -> {
            // A missing "available" key counts as available; missing or malformed content
            // counts as gone and shows the placeholder.
            val available = runCatching {
                message.content?.let { JSONObject(it).optBoolean("available", true) } ?: false
            }.getOrDefault(false)
            ShotCard(
                shouldLoad = available,
                loader = { onLoadShot(message) },
                modifier = Modifier.testTag("chat_card_shot"),
            )
        }
        // Other kinds have no card.
        else -> Unit
    }
}

/**
 * Returns null for null content or a blank title. Malformed JSON throws, and the caller catches
 * it. A missing platform_id gives an empty label, which GameCard hides.
 */
private fun gameCardData(content: String?): GameCardData? {
    if (content == null) return null
    val json = JSONObject(content)
    val platformId = json.optString("platform_id")
    // Lower-cased so the lookup in ownedRomHashes matches, which assumes that set also holds
    // lower-case hashes. A missing key gives an empty hash.
    val rom = json.optString("rom_hash").lowercase()
    val title = json.optString("title")
    if (title.isBlank()) return null
    return GameCardData(platformId, rom, title)
}

/**
 * A game tile: games icon · title · platform label (+ a not-owned line when [owned] is
 * false). With [onOpen] the whole tile is clickable and shows an open button.
 */
@Composable
private fun GameCard(
    title: String,
    platformLabel: String,
    owned: Boolean?,
    modifier: Modifier = Modifier,
    onOpen: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onOpen != null) Modifier.clickable(onClick = onOpen) else Modifier)
            .testTag("chat_card_game"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawClIcon(ClIcon.Games, null, Modifier.size(28.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTokens.current.typography.title,
            )
            if (platformLabel.isNotBlank()) {
                Text(
                    text = platformLabel,
                    maxLines = 1,
                    style = LocalThemeTokens.current.typography.secondaryLabel,
                )
            }
            // A null owned, meaning ownership is unknown, is treated the same as owned here.
            if (owned == false) {
                Text(text = stringResource(R.string.statusbar_not_owned), style = LocalThemeTokens.current.typography.secondaryLabel, modifier = Modifier.testTag("chat_card_game_not_owned"))
            }
        }
        // The open button only appears when the tile can be opened.
        if (onOpen != null) {
            PillButton(
                onClick = onOpen,
                modifier = Modifier.testTag("chat_card_game_open"),
            ) {
                Text(text = stringResource(R.string.chat_home_play))
            }
        }
    }
}

/** Load state of a [ShotCard] image. */
private sealed interface ShotState {
    data object Loading : ShotState
    data class Loaded(val bitmap: android.graphics.Bitmap) : ShotState
    data object Gone : ShotState
}

/**
 * A screenshot tile with explicit states: a spinner while the image is decoded off the
 * main thread (sampled down with `inSampleSize`), the image on success, and a neutral
 * placeholder when there is nothing to show.
 *
 * With [shouldLoad] false the tile starts and stays in the placeholder, without a
 * loading state.
 */
@Composable
private fun ShotCard(
    shouldLoad: Boolean,
    loader: suspend () -> ByteArray?,
    modifier: Modifier = Modifier,
) {
    val state by androidx.compose.runtime.produceState<ShotState>(
        initialValue = if (shouldLoad) ShotState.Loading else ShotState.Gone,
        key1 = shouldLoad,
    ) {
        // Runs once per key; both branches end in Loaded or Gone, so Loading is only ever the
        // initial value.
        value = if (shouldLoad) {
            // The loader runs on the IO dispatcher here, together with both decodes.
            withContext(Dispatchers.IO) {
                val bytes = loader()
                var bitmap: Bitmap? = null
                if (bytes != null) {
                    // Read the bounds first, then halve the decode size while both sides
                    // stay at least 480 px.
                    val bounds = BitmapFactory.Options()
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
                    // A failed bounds read leaves the width or height at zero or less, so those
                    // bytes never reach a full decode and the tile ends up Gone.
                    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                        var sampleSize = 1
                        // Example: 2000×1500 stops at 4, since 2000/8 = 250 falls below 480, so
                        // the decode comes out 500×375. Anything under 960 px on either side keeps
                        // a sample size of 1.
                        while (bounds.outWidth / (sampleSize * 2) >= 480 && bounds.outHeight / (sampleSize * 2) >= 480) {
                            sampleSize *= 2
                        }
                        val options = BitmapFactory.Options()
                        options.inSampleSize = sampleSize
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    }
                }
                if (bitmap != null) ShotState.Loaded(bitmap) else ShotState.Gone
            }
        } else {
            ShotState.Gone
        }
    }
    when (val current = state) {
        ShotState.Loading -> CircularProgressIndicator(modifier = modifier.size(24.dp).testTag("chat_card_shot_loading"))
        is ShotState.Loaded -> {
            val bitmap = current.bitmap
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.chat_card_shot_desc),
                contentScale = ContentScale.Fit,
                modifier = modifier
                    .fillMaxWidth()
                    // The decoded (sampled) aspect ratio.
                    .aspectRatio(bitmap.width.toFloat() / bitmap.height)
                    .testTag("chat_card_shot_image"),
            )
        }
        ShotState.Gone -> Row(
            modifier = modifier.testTag("chat_card_shot_gone"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawClIcon(ClIcon.BrokenImage, null, Modifier.size(20.dp))
            Text(
                text = stringResource(R.string.chat_card_shot_gone),
                style = LocalThemeTokens.current.typography.body,
            )
        }
    }
}
