/*
 * Displays the notification queue as a toast card pinned to the top of the screen. NotificationBox
 * collects the queue's current task and pending count, plays a sound once for each new task, and
 * hands the task to NotificationTaskBox. NotificationTaskBox turns the task's progress flow,
 * finished flag and click action into plain values for NotificationToast. NotificationToast draws
 * the card, up to two peek cards behind it, and the icon well. resolveKind sets both the sound and
 * the card's colours from the icon and the start of the message.
 */
@file:JvmName("NotificationBoxKt")

package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.NotificationAvatar
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.NotificationTask
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Shows the current task of [NotificationManager.queue] and plays the
 * sound matching its kind whenever the current task changes.
 */
@Composable
fun NotificationBox() {
    val soundEffects = LocalSoundEffects.current
    val task by NotificationManager.queue.current.collectAsState()
    val queueDepth by NotificationManager.queue.pendingCount.collectAsState()
    // This is null whenever there is no task, so it is only read after the non-null task check
    // below.
    val visibleState = task?.visible?.collectAsState()
    val motion = rememberClMotion()
    val edge = StatusClusterEdge.state.collectAsState()
    // Keyed on the task, so the effect restarts only when a different task becomes current. It
    // reads the message once at that moment, which means later progress messages never trigger
    // another sound.
    LaunchedEffect(task) {
        val t = task ?: return@LaunchedEffect
        when (resolveKind(t.icon, t.progress.value.message)) {
            NotificationKind.Warning -> soundEffects.playWarning()
            NotificationKind.Error -> soundEffects.playError()
            NotificationKind.Success -> soundEffects.playSuccess()
            NotificationKind.Info -> soundEffects.playNotification()
        }
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val currentTask = task
        // A task is shown only while its visible flow is true. A null state can only come with a
        // null task, which the first check already rejects.
        if (currentTask != null && visibleState?.value != false) {
            NotificationTaskBox(currentTask, queueDepth)
        }
    }
}

/** Square well holding the glyph of a notification icon. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun NotificationIconWell(icon: NotificationIcon, active: Boolean, isError: Boolean) {
    val theme = MaterialTheme.LocalMaterialTheme.current
    val colors = theme.colorScheme
    Surface(
        modifier = Modifier.size(40.dp).themeSlot("surfaces.well"),
        shape = theme.shapes.largeIncreased,
        color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well).fill
    ) {
        // Error toasts use the error-container text colour, and every other kind uses
        // inversePrimary, matching the toast's content colour.
        val tint = if (isError) colors.onErrorContainer else colors.inversePrimary
        // While the task is active the glyph is replaced by a spinner. Otherwise the well shows
        // the first character of the icon's name.
        if (active) {
            CircularProgressIndicator(color = tint)
        } else {
            Text(icon.name.take(1), color = tint)
        }
    }
}

/**
 * Toast card for a single notification. Up to two cards are stacked
 * behind it when [peek] more notifications are waiting.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun NotificationToast(
    icon: NotificationIcon,
    message: String,
    kind: NotificationKind,
    progress: Float?,
    visible: Boolean,
    title: String?,
    peek: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    avatar: NotificationAvatar?
) {
    val theme = MaterialTheme.LocalMaterialTheme.current
    val colors = theme.colorScheme
    val isError = kind == NotificationKind.Error
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Notification)
    // Error toasts keep the notification surface's other settings but swap the fill for
    // errorContainer and drop the shadow.
    val toastSurface = if (isError) surface.copy(fill = colors.errorContainer, shadow = 0.dp) else surface
    val background = toastSurface.fill
    // The elvis applies only in the non-error branch: the theme's border colour is used, falling
    // back to inverseOnSurface when it is null.
    val borderColor = if (isError) colors.onErrorContainer else surface.borderColor ?: colors.inverseOnSurface
    val contentColor = if (isError) colors.onErrorContainer else colors.inversePrimary
    val shape = theme.shapes.extraLarge
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = LocalClLayout.current.tileGap + 2.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(Modifier.widthIn(max = 480.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Cards peeking out below the toast, the farthest drawn first.
            for (depth in 2 downTo 1) {
                // Peek counts above two still draw only two cards. For peek = 1, only depth 1 is
                // drawn: inset 12dp on each side, shifted down 6dp, and blended 25% toward the
                // surface colour. For peek ≥ 2, depth 2 is also drawn: inset 24dp, shifted 12dp,
                // blended 50%.
                if (peek >= depth) {
                    val step = depth.toFloat()
                    // matchParentSize lets the peek cards take the size set by the main card
                    // without changing it. Because they come before the card, they are drawn
                    // underneath it.
                    Surface(
                        modifier = Modifier
                            .matchParentSize()
                            .padding(horizontal = (12f * step).dp)
                            .offset(y = (6f * step).dp)
                            .testTag("notification-peek"),
                        shape = shape,
                        color = lerp(background, colors.surface, 0.25f * step)
                    ) {}
                }
            }
            // A null onClick leaves the toast with no tap handling and no accessibility click
            // action.
            val clickModifier = if (onClick == null) {
                Modifier
            } else {
                // Keying pointerInput on onClick restarts the tap detector when the lambda
                // changes, so a stale action is never run.
                Modifier
                    .pointerInput(onClick) { detectTapGestures(onTap = { onClick() }) }
                    .semantics {
                        // The accessibility action is labelled with the title and returns true to
                        // report the click as handled.
                        this.onClick(label = title) {
                            onClick.invoke()
                            true
                        }
                    }
            }
            ClSurfaceContainer(
                toastSurface,
                shape,
                Modifier
                    .fillMaxWidth()
                    .testTag(if (isError) "notification-error" else "notification-message")
                    .then(clickModifier),
                borderColor,
                6.dp
            ) {
                Row {
                    NotificationIconWell(icon, visible, isError)
                    Column {
                        if (title != null) {
                            Text(title, color = contentColor)
                        }
                        Text(message, color = contentColor)
                        // The bar appears only when a progress value is given, which
                        // NotificationTaskBox does only for an unfinished job.
                        if (progress != null) {
                            LinearProgressIndicator(
                                progress = { progress },
                                color = borderColor,
                                trackColor = background
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Toast for a [NotificationTask]. A running job shows its progress;
 * a task with its own click action gets a title and plays a click sound.
 */
@Composable
fun NotificationTaskBox(task: NotificationTask, queueDepth: Int) {
    val onClick = task.onClick
    val soundEffects = LocalSoundEffects.current
    val currentProgress by task.progress.collectAsState()
    val finished by task.finished.collectAsState()
    // Only a JobNotification that has not finished counts as active. That gives it the spinner and
    // the progress bar.
    val isActive = task is NotificationTask.JobNotification && !finished
    // Tasks that keep the manager's default click action get no title and no click handling.
    val title = if (onClick != NotificationManager.defaultClick) stringResource(2131887388) else null
    val wrappedClick: (() -> Unit)? =
        if (onClick != NotificationManager.defaultClick) {
            {
                // The click sound plays before the task's own action runs.
                soundEffects.playClick()
                task.onClick()
            }
        } else null
    NotificationToast(
        icon = task.icon,
        message = currentProgress.message,
        kind = resolveKind(task.icon, currentProgress.message),
        progress = if (isActive) currentProgress.progress else null,
        visible = isActive,
        title = title,
        peek = queueDepth,
        onClick = wrappedClick,
        avatar = task.avatar
    )
}

/** Resolves the notification kind from the task's icon and message text. */
fun resolveKind(kind: NotificationIcon, message: String): NotificationKind {
    // A Warning or Error icon counts as a warning only when the message also starts with
    // "warning". For example, a Warning icon with "Disk low" falls through to Error.
    val fromIcon =
        kind == NotificationIcon.Warning || kind == NotificationIcon.Error
    return when {
        fromIcon && message.startsWith("warning", ignoreCase = true) -> NotificationKind.Warning
        // Error is checked before Success. So a Success icon with the message "error: timeout"
        // resolves to Error.
        kind == NotificationIcon.Warning || kind == NotificationIcon.Error || message.startsWith(
            "error",
            ignoreCase = true
        ) || message.startsWith("failed", ignoreCase = true) -> NotificationKind.Error
        // Reached only when no error rule matched. For example, "Applied theme" resolves to
        // Success whatever its icon.
        kind == NotificationIcon.Success || message.startsWith(
            "success",
            ignoreCase = true
        ) || message.startsWith("applied", ignoreCase = true) -> NotificationKind.Success
        else -> NotificationKind.Info
    }
}
