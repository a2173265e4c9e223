package com.k2.consolelauncher.feature.widgets.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Home-screen playtime widget: the week's total, the top game with its
 * art, and a note when the total is approximate.
 *
 * The art is decoded to a bitmap in `provideGlance`, before the content
 * is built.
 */
class PlaytimeWidget : GlanceAppWidget(), KoinComponent {

    private val dataSource: WidgetDataSource by inject()

    override val sizeMode: SizeMode = SizeMode.Responsive(sizes)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // A failed load falls back to the empty state rather than
        // crashing the widget.
        val state = try {
            dataSource.playtimeState()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled update stops instead of being shown as the
            // empty state.
            throw e
        } catch (e: Exception) {
            PlaytimeState.Empty
        }

        // Art is loaded only for a week with a top game; a blank path or unreadable file leaves it
        // null and the row shows the label alone.
        val art = (state as? PlaytimeState.Week)?.top?.artPath?.let { path ->
            WidgetArt.load(path)
        }
        val launch = createWidgetLaunchIntent(context, "playtime")
        provideContent {
            renderContent(state, art, launch)
        }
    }
}

// One bar per entry, bottom-aligned, each scaled against the largest entry.
@Composable
fun renderPlaytimeList(
    days: List<Long>,
    barHeight: Dp,
    modifier: GlanceModifier,
) {
    val locale = Locale.getDefault()
    Row(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.Bottom,
    ) {
        // A peak of zero or an empty list falls back to 1, so the division never yields NaN and
        // all-zero days draw flat bars.
        val peak = days.maxOrNull()?.takeIf { it > 0L } ?: 1L
        days.forEach { millis ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Height scales linearly against the peak: with a peak of 120 minutes, a 60-minute
                // day gets half of barHeight.
                Spacer(GlanceModifier.width(8.dp).height(barHeight * (millis.toFloat() / peak)))
                // The caption shows whole minutes, truncated, so 90,000 ms reads as 1.
                WidgetCaption(String.format(locale, "%d", millis / 60_000L), 1)
            }
        }
    }
}

// A caption-sized label over its value; a dominant value is shown as a title.
@Composable
fun renderLabel(label: String, value: String, dominant: Boolean) {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WidgetCaption(label, 1)
        if (dominant) WidgetTitle(value) else WidgetSubtitle(value)
    }
}

@Composable
fun renderContent(
    state: PlaytimeState,
    art: Bitmap?,
    launch: Action?,
) {
    val context = LocalContext.current
    // The top game row appears only when the widget reports a tall size.
    val room = rememberWidgetRoom()
    WidgetFrame(launch) {
        when (state) {
            is PlaytimeState.Week -> renderWeek(state, art, room.tall)
            else -> renderLabel(
                context.getString(R.string.widget_you_played),
                context.getString(R.string.overview_playtime_empty),
                room.tall || room.wide,
            )
        }
    }
}

// The week total, the approximation note, and — when there is room — the
// top game with its art.
@Composable
fun renderWeek(week: PlaytimeState.Week, art: Bitmap?, showTopGame: Boolean) {
    val context = LocalContext.current
    WidgetTitle(context.getString(R.string.widget_playtime_title))
    WidgetSubtitle(LocalContext.current.formatPlaytime(week.totalMillis))
    // The note is shown only when the week total is flagged as approximate.
    if (week.approximate) {
        WidgetCaption(context.getString(R.string.widget_playtime_approximate), 1)
    }
    val top = week.top
    if (showTopGame && top != null) {
        Spacer(GlanceModifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without art the label stands alone, with no gap before it.
            if (art != null) {
                Image(
                    provider = ImageProvider(art),
                    contentDescription = top.title,
                    modifier = GlanceModifier.size(32.dp),
                )
                Spacer(GlanceModifier.width(8.dp))
            }
            WidgetCaption(top.title, 1)
        }
    }
}
