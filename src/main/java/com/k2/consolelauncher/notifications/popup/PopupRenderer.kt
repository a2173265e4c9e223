package com.k2.consolelauncher.notifications.popup

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.domain.PopupContent
import com.k2.consolelauncher.core.presentation.notifications.NotificationPopupCard

/**
 * The popup card of [content]; a tap dismisses it. [onRemove] tears the window down at once; the
 * card itself never needs it, the controller removes the window after the exit animation.
 */
@Composable
internal fun PopupRenderer(
    content: PopupContent,
    onDismiss: () -> Unit,
    onRemove: () -> Unit,
) {
    NotificationPopupCard(content, Modifier.clickable(onClick = onDismiss))
}
