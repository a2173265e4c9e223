@file:JvmName("ClDialogsKt")

package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import android.view.KeyEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.core.presentation.components.ButtonType

/** Dialog windows span the screen; the dialog lays out its own panel. */
val ClDialogDefaultProperties = DialogProperties(usePlatformDefaultWidth = false)

/** The tallest a dialog panel may grow: the screen's height less a 24dp margin above and below. */
@Composable
fun dialogMaxHeight(): Dp = (LocalConfiguration.current.screenHeightDp.dp - 48.dp).coerceAtLeast(0.dp)

/** True inside a [ClDialog], so content can tell it already sits in a dialog window. */
val LocalInClDialog = staticCompositionLocalOf { false }

/** The controller-button shortcuts of the enclosing [ClDialog]. */
val LocalClDialogShortcuts = staticCompositionLocalOf<ClDialogShortcuts?> { null }

// Controller keys a dialog shortcut can be bound to.
internal val shortcutKeys = mapOf(
    KeyEvent.KEYCODE_BUTTON_A to ButtonType.BUTTON_A,
    KeyEvent.KEYCODE_BUTTON_B to ButtonType.BUTTON_B,
    KeyEvent.KEYCODE_BUTTON_X to ButtonType.BUTTON_X,
    KeyEvent.KEYCODE_BUTTON_Y to ButtonType.BUTTON_Y,
    KeyEvent.KEYCODE_BUTTON_SELECT to ButtonType.SELECT,
    KeyEvent.KEYCODE_BUTTON_START to ButtonType.START,
    KeyEvent.KEYCODE_BUTTON_MODE to ButtonType.MODE,
    KeyEvent.KEYCODE_BUTTON_L1 to ButtonType.L1,
    KeyEvent.KEYCODE_BUTTON_R1 to ButtonType.R1,
    KeyEvent.KEYCODE_BUTTON_L2 to ButtonType.L2,
    KeyEvent.KEYCODE_BUTTON_R2 to ButtonType.R2,
    KeyEvent.KEYCODE_BUTTON_THUMBL to ButtonType.L3,
    KeyEvent.KEYCODE_BUTTON_THUMBR to ButtonType.R3,
)

/** While composed, pressing [type] on a controller inside the enclosing [ClDialog] runs [onClick]. */
@Composable
fun ClDialogShortcut(type: ButtonType?, onClick: () -> Unit) {
    val shortcuts = LocalClDialogShortcuts.current ?: return
    if (type == null) return
    val currentOnClick by rememberUpdatedState(onClick)
    DisposableEffect(shortcuts, type) {
        val entry: () -> Unit = { currentOnClick() }
        shortcuts.shortcuts[type] = entry
        onDispose { if (shortcuts.shortcuts[type] === entry) shortcuts.shortcuts.remove(type) }
    }
}

/**
 * Shows [content] in a dialog window. Back and outside taps run [onBack], which defaults to
 * [onDismiss].
 */
@Composable
fun ClDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = ClDialogDefaultProperties,
    onBack: () -> Unit = onDismiss,
    content: @Composable () -> Unit,
) {
    val shortcuts = remember { ClDialogShortcuts() }
    Dialog(onDismissRequest = onBack, properties = properties) {
        // A controller button bound by a ClDialogShortcut fires on release; the press is taken too.
        Box(
            Modifier.onPreviewKeyEvent { event ->
                val action = shortcutKeys[event.nativeKeyEvent.keyCode]?.let { shortcuts.shortcuts[it] }
                    ?: return@onPreviewKeyEvent false
                if (event.type == KeyEventType.KeyUp) action()
                true
            },
        ) {
            CompositionLocalProvider(
                LocalInClDialog provides true,
                LocalClDialogShortcuts provides shortcuts,
                content = content,
            )
        }
    }
}

/**
 * A dialog panel: an optional [title], the [largeContent] and [smallContent] bodies, a [footer],
 * and the [buttons] row at the bottom.
 */
@Composable
fun ClDialog(
    onDismiss: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: (@Composable () -> Unit)? = null,
    largeContent: (@Composable () -> Unit)? = null,
    smallContent: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    ClDialog(onDismiss) {
        ClDialogPanel(modifier, title, listOfNotNull(largeContent, smallContent, footer)) { buttons() }
    }
}

/** A dialog panel with a [title], a [text] body and a [confirmButton] next to a [dismissButton]. */
@Composable
fun ClDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    properties: DialogProperties = ClDialogDefaultProperties,
) {
    ClDialog(onDismiss, properties) {
        ClDialogPanel(Modifier, title, listOfNotNull(text)) {
            dismissButton?.invoke()
            confirmButton()
        }
    }
}

@Composable
private fun ClDialogPanel(
    modifier: Modifier,
    title: (@Composable () -> Unit)?,
    bodies: List<@Composable () -> Unit>,
    buttons: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.widthIn(max = 560.dp).padding(24.dp),
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(
            modifier = Modifier.padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            title?.let { ProvideTextStyle(MaterialTheme.typography.headlineSmall, it) }
            bodies.forEach { it() }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) { buttons() }
        }
    }
}

/**
 * An alert dialog: [icon], [title], the body slots ([text], [content]) and the buttons
 * ([dismissButton] before [confirmButton]). [onShown] runs once when it first shows.
 */
@Composable
fun ClAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    confirmLabel: (@Composable () -> Unit)? = null,
    onConfirm: (@Composable () -> Unit)? = null,
    shape: Shape? = null,
    scrollable: Boolean = false,
    properties: DialogProperties = ClDialogDefaultProperties,
    onKeyEvent: ((androidx.compose.ui.input.key.KeyEvent) -> Boolean)? = null,
    onShown: (() -> Unit)? = null,
) {
    if (onShown != null) LaunchedEffect(Unit) { onShown() }
    ClDialog(onDismissRequest, properties) {
        ClAlertPanel(
            modifier = if (onKeyEvent != null) modifier.onKeyEvent(onKeyEvent) else modifier,
            shape = shape,
            icon = icon,
            title = title,
            bodies = listOfNotNull(text, content),
            scrollState = if (scrollable) rememberScrollState() else null,
            buttons = listOfNotNull(dismissButton, actions, confirmLabel, onConfirm, confirmButton),
        )
    }
}

/**
 * An alert dialog in the app's own slot names: [leadingActions] and [secondary] (or [buttons])
 * make the button row, [bodyPrimary], [text], [textList] and [content] the body; the body scrolls
 * with [scrollState] when one is given.
 */
@Composable
fun ClAlertDialog(
    onDismiss: () -> Unit,
    buttons: (@Composable () -> Unit)? = null,
    leadingActions: (@Composable () -> Unit)? = null,
    secondary: (@Composable () -> Unit)? = null,
    confirmButton: (@Composable () -> Unit)? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    bodyPrimary: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    textList: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    properties: DialogProperties = ClDialogDefaultProperties,
    scrollState: ScrollState? = null,
) {
    ClDialog(onDismiss, properties) {
        ClAlertPanel(
            modifier = Modifier,
            shape = null,
            icon = null,
            title = title,
            bodies = listOfNotNull(bodyPrimary, text, textList, content),
            scrollState = scrollState,
            buttons = listOfNotNull(leadingActions, secondary, buttons, dismissButton, confirmButton),
        )
    }
}

@Composable
private fun ClAlertPanel(
    modifier: Modifier,
    shape: Shape?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    bodies: List<@Composable () -> Unit>,
    scrollState: ScrollState?,
    buttons: List<@Composable () -> Unit>,
) {
    Surface(
        modifier = modifier.widthIn(min = 280.dp, max = 560.dp).padding(24.dp),
        shape = shape ?: MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            icon?.let { Box(Modifier.align(Alignment.CenterHorizontally)) { it() } }
            title?.let { ProvideTextStyle(MaterialTheme.typography.headlineSmall, it) }
            // A lazy list in a body measures itself; only a given scroll state scrolls the body.
            Column(
                modifier = if (scrollState != null) Modifier.weight(1f, fill = false).verticalScroll(scrollState) else Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                bodies.forEach { ProvideTextStyle(MaterialTheme.typography.bodyMedium, it) }
            }
            if (buttons.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) { buttons.forEach { it() } }
            }
        }
    }
}
