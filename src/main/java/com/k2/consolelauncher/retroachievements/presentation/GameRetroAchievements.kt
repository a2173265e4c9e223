/*
 * Renders a game's RetroAchievements screen in Compose from a GetGameInfoAndUserProgress response.
 * GameRetroAchievements wraps the response in a GameRetroAchievementsState and draws
 * GameRetroAchievementsHeader above a divider. Below that, it lists the state's achievements as
 * AchievementCard items. The header and the list share that one state object, so sort and filter
 * choices made in the header's dropdowns act on the same state whose achievements feed the cards.
 * Each of the three composables injects its own SoundEffectsPlayer through Koin.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.SimpleDropdown
import com.k2.consolelauncher.retroachievements.domain.FilterMode
import com.k2.consolelauncher.retroachievements.domain.GameRetroAchievementsState
import com.k2.consolelauncher.retroachievements.domain.SortMode
import com.k2.consolelauncher.ui.theme.Dimensions

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.award_medal.Trophy
import org.kodein.emoji.objects.money.Coin
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress.Response.Achievement

/**
 * Wraps the card content in an elevated surface. It takes the sound player from Koin and the
 * Android context from the composition, so AchievementCardContent receives both as plain
 * parameters.
 */
@Composable
fun AchievementCard(
    achievement: Achievement,
    consoleId: Long
) {
    val soundPlayer : SoundEffectsPlayer = koinInject()
    val context = LocalContext.current

    Surface(
        shape = MaterialTheme.shapes.d,
        tonalElevation = 4.dp,
        shadowElevation = 4.dp
    ) {
        AchievementCardContent(
            achievement = achievement,
            consoleId = consoleId,
            context = context,
            soundPlayer = soundPlayer
        )
    }
}

@Composable
fun GameRetroAchievements(
    response: GetGameInfoAndUserProgress.Response,
    modifier: Modifier,
) {
    val soundPlayer : SoundEffectsPlayer = koinInject()
    // remember keyed on response keeps the same state object across recompositions, so sort and
    // filter choices persist. Passing a different response object builds a fresh state and resets
    // them.
    val viewModel : GameRetroAchievementsState = remember(response) { GameRetroAchievementsState(response) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GameRetroAchievementsHeader(viewModel)
        HorizontalDivider()
        LazyColumn(
            contentPadding = PaddingValues(Dimensions.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimensions.spacing),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Row keys come from each achievement's d(). LazyColumn requires keys to be distinct,
            // and stable keys let rows keep their identity when a new sort reorders the list.
            // Every card gets the same consoleId, read from response.d().
            items(
                items = viewModel.achievements,
                key = { it.d() }
            ) { achievement ->
                AchievementCard(
                    achievement = achievement,
                    consoleId = response.d(),
                )
            }
        }
    }
}

@Composable
fun GameRetroAchievementsHeader(
    viewModel: GameRetroAchievementsState
) {
    val gameinfo = viewModel.gameInfo
    val soundPlayer : SoundEffectsPlayer = koinInject()
    val navigator = LocalNavigator.currentOrThrow

    Row(
        modifier = Modifier.padding(horizontal = Dimensions.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button appears only when the navigator has a screen to pop. withSound turns pop
        // into a function, and the trailing call invokes that function on click.
        if(navigator.canPop)
            IconButton(
                onClick = { soundPlayer.withSound(navigator::pop)() },
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        SimpleDropdown(
            items = SortMode.entries.toTypedArray(),
            currentItem = viewModel.sortMode.value,
            onItemSelected = viewModel::updateSortMode,
            null
        )
        SimpleDropdown(
            items = FilterMode.entries.toTypedArray(),
            currentItem = viewModel.filterMode.value,
            onItemSelected = viewModel::updateFilterMode,
            null
        )
        // The weighted spacer takes all leftover width, which pushes the summary text and the
        // progress ring to the end of the row. In the text below, the earned sum counts an entry's
        // f() only when its b() is non-null and adds 0 otherwise, while the total sums f() over
        // every value of a().
        Spacer(Modifier.weight(1f))
        // earned / total achievements, then earned / total points
        Text(
            "${gameinfo.c()} / ${gameinfo.b()} ${Emoji.Trophy}\n" +
                    "${gameinfo.a().values.sumOf { if (it.b() == null) 0L else it.f() }} " +
                    "/ ${gameinfo.a().values.sumOf { it.f() }} ${Emoji.Coin}",
            style = MaterialTheme.typography.k,
            fontWeight = FontWeight.F,
            textAlign = TextAlign.End
        )
        // Progress is c() divided by b() as a float. For example, 3 and 12 give 0.25, a
        // quarter-filled ring.
        CircularProgressIndicator(
            progress = { gameinfo.c().toFloat() / gameinfo.b() },
            modifier = Modifier.size(32.dp)
        )
    }
}
