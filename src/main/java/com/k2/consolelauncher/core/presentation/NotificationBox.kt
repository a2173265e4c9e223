/*
 * Shows the current task from NotificationManager's shared flow as a card that fades and slides in
 * from above, and plays a sound cue each time the current task changes. NotificationBox collects
 * that flow, picks the cue in an effect keyed on the task, and wraps NotificationCard in
 * AnimatedVisibility driven by the task's own visible flow. NotificationCard collects the task's
 * progress info and hands it, with the sound player, to NotificationCardContent.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import com.adamglin.composeshadow.dropShadow
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.data.NotificationTask
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percent

import org.kodein.emoji.Emoji
import org.kodein.emoji.symbols.other_symbol.CheckMarkButton
import org.kodein.emoji.symbols.warning.Warning

import org.koin.compose.koinInject

@Composable
fun NotificationBox() {
    // The same spring drives both the enter and the exit slide, so the card moves at the same
    // speed both ways.
    val enterSpring: FiniteAnimationSpec<IntOffset> = spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold,
    )
    val sfx = koinInject<SoundEffectsPlayer>()
    val currentTask = NotificationManager.currentTaskFlow.collectAsState()
    // Pick a sound cue from the task's emoji and message text
    LaunchedEffect(currentTask.value) {
        // A null task means nothing is showing, so no sound plays.
        val task = currentTask.value ?: return@LaunchedEffect
        val emoji = task.emoji
        // The message is read once, when the task changes, so later progress updates to the same
        // task play no new sound.
        val message = task.progressInfo.value.message
        // The branches are tried in order. Example: a Warning emoji with "Install failed" skips
        // the first branch and plays Error. A check mark whose message holds "error" also plays
        // Error, because that branch is tried first.
        when {
            emoji == Emoji.Warning && message.contains("warning", ignoreCase = true) ->
                sfx.play(SfxCue.Warning)

            emoji == Emoji.Warning || message.contains("error", ignoreCase = true) ||
                    message.contains("failed", ignoreCase = true) ->
                sfx.play(SfxCue.Error)

            emoji == Emoji.CheckMarkButton || message.contains("success", ignoreCase = true) ||
                    message.contains("applied", ignoreCase = true) ->
                sfx.playSuccess()

            else -> sfx.play(SfxCue.Notification)
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The card is shown only while a task exists and its visible flow is true. The offset of
        // minus its height starts it one full card height above its resting place.
        AnimatedVisibility(
            visible = currentTask.value?.visible?.collectAsState()?.value == true,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = fadeIn() + slideInVertically(
                animationSpec = enterSpring,
                initialOffsetY = { -it }
            ),
            exit = fadeOut() + slideOutVertically(
                animationSpec = enterSpring,
                targetOffsetY = { -it }
            ),
        ) {
            // If the task has already turned null while the exit animation runs, nothing is drawn.
            currentTask.value?.let { NotificationCard(it) }
        }
    }
}

@Composable
fun NotificationCard(notification: NotificationTask) {
    val sfx = koinInject<SoundEffectsPlayer>()
    // Collected as State so the card content recomposes as progress changes.
    val pi = notification.progressInfo.collectAsState()
    val shape = MaterialTheme.shapes.medium
    val bg = MaterialTheme.colorScheme.surface
    Surface(
        modifier = Modifier
            .padding(Dimensions.padding)
            .dropShadow(shape, 1.percent.shadow),
        shape = shape,
        color = bg,
    ) {
        NotificationCardContent(sfx, notification, pi)
    }
}
