/*
 * Renders a home-screen achievements widget. provideGlance fetches one AchievementsState from the
 * injected WidgetDataSource, picks a tap route from that state and passes both to
 * AchievementsContent, which shows a short label for the state. A failed fetch becomes
 * Unavailable, but cancellation still propagates.
 */
package com.k2.consolelauncher.feature.widgets.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.text.Text
import com.k2.consolelauncher.feature.widgets.domain.AchievementsState
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AchievementsWidget : GlanceAppWidget(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens inside provideGlance.
     */
    private val dataSource: WidgetDataSource by inject()

    override val sizeMode = SizeMode.Responsive(sizes)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val state = try {
            dataSource.getAchievements()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AchievementsState.Unavailable
        }

        // Signed-out users are sent to sign-in instead of the achievements screen.
        val route = if (state == AchievementsState.SignedOut) "signIn" else "achievements"
        val onTap = createWidgetLaunchIntent(context, route, null)

        provideContent {
            AchievementsContent(state = state, onTap = onTap)
        }
    }
}

@Composable
fun AchievementsContent(state: AchievementsState, onTap: Action) {
    val context = LocalContext.current
    val room = rememberWidgetRoom()
    WidgetFrame(onTap) {
        Text(
            text = when (state) {
                AchievementsState.SignedOut -> "Sign in"
                AchievementsState.Unavailable -> "Unavailable"
                else -> "Achievements"
            },
            maxLines = if (room.isLarge) 2 else 1
        )
    }
}
