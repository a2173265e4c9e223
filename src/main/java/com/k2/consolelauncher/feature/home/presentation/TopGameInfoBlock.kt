/*
 * Renders a small info card for the focused game on the home top screen, with an achievements
 * progress row and a one-line play-time and last-played subtitle. TopGameInfoBlock decides whether
 * anything is worth showing and animates the whole card in or out. TopGameInfoCard animates each
 * of its two rows on its own. rememberLatestValue gives both levels the last non-null data, so the
 * card and the achievements bar can still draw during their exit animation after the input has
 * turned null.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.feature.home.domain.AchievementsFact
import com.k2.consolelauncher.feature.home.domain.LastPlayed
import com.k2.consolelauncher.feature.home.domain.TopGameInfo
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.rememberClMotion
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import unnamed.xv9

@Composable
fun TopGameInfoBlock(info: TopGameInfo?, modifier: Modifier) {
    val m = rememberClMotion()
    // The card shows when achievements exist, or when the game has been played and has a play time
    // or a last-played value. `&&` binds tighter than `||`, so a neverPlayed game that has
    // achievements still shows.
    val shown = info?.takeIf { it.achievements != null || !it.neverPlayed &&
            (it.playTime != null || it.lastPlayed != null) }
    // When the card should hide, shown becomes null, but the exit animation still composes the
    // content. stable keeps the previous info, so the `!!` below has a value during that exit.
    val stable = rememberLatestValue(shown)
    Box(modifier = modifier.testTag("top-game-info")) {
        AnimatedVisibility(
            visible = shown != null,
            enter = fadeIn(m.effects(ClMotionSpeed.Default)) + expandVertically(m.spatial(ClMotionSpeed.Default)),
            exit = fadeOut(m.effects(ClMotionSpeed.Fast)) + shrinkVertically(m.spatial(ClMotionSpeed.Default)),
        ) { TopGameInfoCard(stable!!) }
    }
}

@Composable
fun TopGameInfoCard(info: TopGameInfo) {
    val m = rememberClMotion()
    val onArt = ClTheme.tokens.onArt
    // Every label uses labelLarge with the onArt shadow, or a default Shadow() when that token has
    // none.
    val style = MaterialTheme.typography.labelLarge.merge(TextStyle(shadow = onArt.shadow ?: Shadow()))
    val surface = ClTheme.tokens.surface.card
    val achievements = rememberLatestValue(info.achievements)
    // A never-played game gets an empty subtitle, which hides its row below. Otherwise, for 1 h 5
    // min played yesterday, the hours-and-minutes string and the last-played string are joined by
    // "  ·  ". With 0 hours only the minutes string is used, and listOfNotNull drops any part that
    // is absent.
    val subtitle = if (info.neverPlayed) "" else {
        val pt = info.playTime
        val lp = info.lastPlayed
        listOfNotNull(
            pt?.let {
                if (it.hours > 0) stringResource(R.string.game_info_play_time_h_m,
                    it.hours, it.minutes)
                else stringResource(R.string.game_info_play_time_m, it.minutes)
            },
            lp?.let { stringResource(R.string.game_info_last_played, lastPlayedText(it)) },
        ).joinToString("  ·  ")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("top-game-info-card")
            .animateContentSize(m.spatial(ClMotionSpeed.Default))
            .clip(MaterialTheme.shapes.large)
            .clSurfaceContainer(surface, MaterialTheme.shapes.large, surface.color.copy(alpha = 0.62f))
            .padding(12.dp),
    ) {
        // Visibility follows the live info.achievements, while the content reads the remembered
        // copy, so the bar keeps its last numbers as it shrinks away.
        AnimatedVisibility(
            visible = info.achievements != null,
            enter = fadeIn(m.effects(ClMotionSpeed.Default)) + expandVertically(m.spatial(ClMotionSpeed.Default)),
            exit = fadeOut(m.effects(ClMotionSpeed.Fast)) + shrinkVertically(m.spatial(ClMotionSpeed.Default)),
        ) { AchievementsBar(achievements!!, style) }
        AnimatedVisibility(
            visible = subtitle.isNotEmpty(),
            enter = fadeIn(m.effects(ClMotionSpeed.Default)) + expandVertically(m.spatial(ClMotionSpeed.Default)),
            exit = fadeOut(m.effects(ClMotionSpeed.Fast)) + shrinkVertically(m.spatial(ClMotionSpeed.Default)),
        ) { Text(text = subtitle, color = onArt.secondary, maxLines = 1, style = style) }
    }
}

@Composable
fun AchievementsBar(fact: AchievementsFact, style: TextStyle) {
    val onArt = ClTheme.tokens.onArt
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("top-game-info-achievements"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = xv9.J(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.tertiary,
                )
                Text(
                    text = stringResource(R.string.game_info_trophies, fact.earned, fact.total),
                    color = onArt.primary,
                    maxLines = 1,
                    style = style,
                )
            }
            // The percent is an integer: 7 earned of 30 gives 700 / 30 = 23 after truncation, then
            // it is clamped to 0..100. The Long multiply keeps earned * 100 out of Int overflow.
            Text(
                text = stringResource(
                    R.string.game_info_completion_percent,
                    (fact.earned * 100L / fact.total).toInt().coerceIn(0, 100),
                ),
                color = onArt.secondary,
                maxLines = 1,
                style = style,
            )
        }
        // Progress is the unrounded fraction, 7 / 30 ≈ 0.233 in that example. drawStopIndicator is
        // an empty lambda, so nothing is drawn at the end of the track.
        LinearProgressIndicator(
            progress = { fact.earned.toFloat() / fact.total },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .testTag("top-game-info-bar"),
            color = MaterialTheme.colorScheme.tertiary,
            trackColor = onArt.secondary.copy(alpha = ClTheme.tokens.alpha.progressTrack),
            drawStopIndicator = {},
        )
    }
}

@Composable
fun lastPlayedText(lp: LastPlayed): String = when (lp) {
    // TopGameInfoCard places the result inside the game_info_last_played string, and the Today and
    // Yesterday words are lowercased for it. The On case formats its date in the medium localized
    // date style.
    LastPlayed.Today -> stringResource(R.string.game_info_last_played_today).lowercase()
    LastPlayed.Yesterday -> stringResource(R.string.game_info_last_played_yesterday).lowercase()
    is LastPlayed.DaysAgo -> stringResource(R.string.game_info_last_played_days_ago, lp.days)
    is LastPlayed.On -> lp.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}

// Keeps the last non-null value so content stays available while it animates out.
@Composable
fun <T> rememberLatestValue(value: T?): T? {
    // A plain list inside remember holds at most one element. Changing it triggers no
    // recomposition, and it is read in the same composition that writes it.
    val latest = remember { mutableListOf<T>() }
    if (value != null) {
        latest.clear()
        latest += value
    }
    // Returns null until a non-null value has been passed, and after that the most recent one.
    return latest.lastOrNull()
}
