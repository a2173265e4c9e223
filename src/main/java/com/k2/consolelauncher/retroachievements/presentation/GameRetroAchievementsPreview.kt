/*
 * Draws a full-width card that sums up a user's achievement progress for one shortcut. The card's
 * background colour comes from the progress status. The card wraps a LinkButtonContent, which is
 * built from the shortcut data and an injected BuildShortcutViewStateUseCase. progressStats fills
 * that content with three counters in a clickable row. Both layers receive the same onClick
 * callback.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.retroachievements.data.ProgressStatus
import com.k2.consolelauncher.retroachievements.data.getCompletionRate
import com.k2.consolelauncher.retroachievements.data.getStatus
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentOfScreen
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.award_medal.Trophy
import org.kodein.emoji.objects.money.Coin
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProgress

@Composable
fun progressCard(
    progress: GetUserProgress.Response.Progress,
    model: ShortcutData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val progressStatus = progress.getStatus()
    // The when is used as a value without an else branch, so it must cover every ProgressStatus.
    // Each status picks its own theme colour, so the tint changes as a game goes from in progress
    // to completed to mastered.
    val color = when (progressStatus) {
        ProgressStatus.InProgress -> MaterialTheme.colorScheme.primaryContainer
        ProgressStatus.Completed -> MaterialTheme.colorScheme.secondaryContainer
        ProgressStatus.Mastered -> MaterialTheme.colorScheme.surface
        ProgressStatus.Unavailable -> MaterialTheme.colorScheme.surfaceContainer
    }

    // Resolved from the Koin container during composition and passed down, so LinkButtonContent
    // does not look it up itself.
    val buildShortcutViewStateUseCase: BuildShortcutViewStateUseCase = koinInject()

    val progressColor = color
        val shape = MaterialTheme.shapes.large
        // The card's height follows percentOfScreen(24) and so scales with the screen, while
        // fillMaxWidth makes it as wide as its parent.
        val size = percentOfScreen(24)

        // The caller's modifier is applied first, then the card's own width and height.
        Surface(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(size.height),
            shape = shape,
            color = progressColor,
            tonalElevation = 2.dp,
            shadowElevation = 2.dp
        ) {
          LinkButtonContent(
            model = model,
            onClick = onClick,
            buildShortcutViewStateUseCase = buildShortcutViewStateUseCase
          ) {
            // The stats row is the content slot of LinkButtonContent and gets the card's onClick
            // as well.
            progressStats(
              progress = progress,
              onClick = onClick
            )
          }
        }
}

@Composable
fun progressStats(
  progress: GetUserProgress.Response.Progress,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // clickable comes before padding, so the padded margin is part of the tap area. Items are
  // separated by percentOfScreen(2).width.
  Row(
    modifier = modifier
      .clickable { onClick() }
      .padding(Dimensions.padding),
    horizontalArrangement = Arrangement.spacedBy(percentOfScreen(2).width),
    verticalAlignment = Alignment.CenterVertically
  ) {

    // One style is shared by all three counters so they render at the same weight and size.
    val style = MaterialTheme
      .typography
      .bodyMedium
      .copy(
        fontWeight = FontWeight.D,
        fontSize = Dimensions.textSize
      )
    Text(
      text = "${Emoji.Coin} ${progress.e()}/${progress.d()}",
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      style = style
    )

    Text(
      text = "${Emoji.Trophy} ${progress.a()}/${progress.c()}",
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      style = style
    )

    // The completion rate is multiplied by 100 and truncated by toInt, so 0.678 shows as 67%, not
    // 68%.
    Text(
      text = "\ud83d\udcca ${(progress.getCompletionRate() * 100).toInt()}%",
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.End,
      style = style
    )
  }
}
