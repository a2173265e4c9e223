/*
 * Renders a widget of games not played for a while. provideGlance asks the data source for up to
 * three stale games and falls back to Empty on any failure other than cancellation. It then builds
 * a BeenAWhileItem for each game, with its art and a launch action for the "game" route carrying
 * that game's id. BeenAWhileContent lays the visible items out as a row of equally weighted tiles.
 * A tap on the frame outside a tile opens the "games" route.
 */
package com.k2.consolelauncher.feature.widgets.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import com.k2.consolelauncher.feature.widgets.domain.BeenAWhileState
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BeenAWhileWidget : GlanceAppWidget(), KoinComponent {

    private val dataSource: WidgetDataSource by inject()

    override val sizeMode = SizeMode.Responsive(sizes)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val state = try {
            dataSource.getBeenAWhile(limit = 3)
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the update, instead of being swallowed as Empty.
            throw e
        } catch (e: Exception) {
            BeenAWhileState.Empty
        }

        // Any state other than Games, including Empty, yields an empty list, so the row renders no
        // tiles.
        val games = (state as? BeenAWhileState.Games)?.games.orEmpty()

        // Art is loaded here, before provideContent, so the composables only receive ready
        // bitmaps. A game without an artPath gets null art.
        val gameItems = games.map { stale ->
            BeenAWhileItem(
                stale = stale,
                art = stale.game.artPath?.let { WidgetArt.load(it) },
                onTap = createWidgetLaunchIntent(context, "game", stale.game.id)
            )
        }

        provideContent {
            BeenAWhileContent(gameItems, createWidgetLaunchIntent(context, "games", null))
        }
    }
}

@Composable
fun BeenAWhileContent(items: List<BeenAWhileItem>, onTap: Action) {
    val context = LocalContext.current
    val room = rememberWidgetRoom()
    // A large widget shows up to three games, a small one only the first.
    val visible = items.take(if (room.isLarge) 3 else 1)
    WidgetFrame(onTap) {
        Row(modifier = GlanceModifier.fillMaxSize()) {
            visible.forEach { item ->
                BeenAWhileTile(item, GlanceModifier.defaultWeight())
            }
        }
    }
}

@Composable
fun BeenAWhileTile(item: BeenAWhileItem, modifier: GlanceModifier) {
    val context = LocalContext.current
    val game = item.stale.game
    Column(
        modifier = modifier.fillMaxHeight().clickable(item.onTap),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val art = item.art
        if (art != null) {
            // The Image is skipped when art is null, so that tile shows only its title.
            Image(provider = ImageProvider(art), contentDescription = game.title)
        }
        Text(text = game.title, maxLines = 1)
    }
}
