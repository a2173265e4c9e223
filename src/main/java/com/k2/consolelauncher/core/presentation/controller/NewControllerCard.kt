/*
 * Shows a card asking how a newly connected controller should be used. NewControllerCard fades the
 * card in, filters keys before its rows see them, and lists two or three action rows.
 * NewControllerDialog builds that same card and places it either inline over a scrim or inside
 * ClDialog, chosen by LocalClDialogsInline. All rows share one FocusRequester.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.view.InputDevice
import android.view.KeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.clIgnoreStrayKeyUps
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogAction
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogBody
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogTitle
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalClDialogsInline
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** Keys that dismiss the card. */
private val cancelKeyCodes =
    setOf(
        KeyEvent.KEYCODE_BUTTON_B,
        KeyEvent.KEYCODE_BACK,
        KeyEvent.KEYCODE_ESCAPE,
    )

/**
 * Asks the user what to use a newly connected controller for.
 *
 * B, Back or Escape from the [deviceId] controller, or from a source that is no controller at all,
 * dismisses the card. Keys from other controllers are swallowed while it is open.
 */
@Composable
fun NewControllerCard(
    name: String,
    deviceId: Int,
    onCursorEmulationOnly: () -> Unit,
    onControllerOnly: (() -> Unit)?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Focus the first row when the card opens.
    val focusListener = remember { FocusRequester() }
    ClFocusOnOpen(focusListener)

    val motion = rememberClMotion()
    // With reduced motion the value starts at 1, so the animateTo below has nothing to change and
    // the card appears fully opaque at once; otherwise alpha goes from 0 to 1.
    val progress = remember { Animatable(if (motion.reduced) 1f else 0f) }
    // Keyed on Unit, so the fade runs once when the card enters composition and is not restarted
    // by recomposition.
    LaunchedEffect(Unit) {
        progress.animateTo(1f, motion.effectsSpec(ClMotionSpeed.Default))
    }

    val cardModifier = modifier
        .heightIn(max = 400.dp)
        .fillMaxWidth()
        .graphicsLayer { alpha = progress.value }
        .onPreviewKeyEvent { keyEvent ->
            val native = keyEvent.nativeKeyEvent
            // A key counts as this card's controller when it comes from deviceId, or when its
            // source has neither the gamepad nor the joystick bit, such as Escape on a keyboard; a
            // second gamepad with another id fails both tests.
            val ownedByController =
                native.deviceId == deviceId ||
                    (native.source and (InputDevice.SOURCE_GAMEPAD or InputDevice.SOURCE_JOYSTICK)) == 0
            // Returning true consumes the event before the focused row sees it, and false lets it
            // through. For example, A from this controller is not a cancel key and reaches the
            // row, while B from another gamepad is consumed without dismissing.
            when {
                !ownedByController -> true
                native.keyCode !in cancelKeyCodes -> false
                // Dismissal fires on the up half only, so onBack runs once per press.
                native.action == KeyEvent.ACTION_UP -> {
                    onBack()
                    true
                }
                // Swallow the down half too.
                else -> true
            }
        }
        .clIgnoreStrayKeyUps()
        .testTag(NewControllerCardTag)

    Surface(
        modifier = cardModifier,
        shape = LocalThemeTokens.current.shapes.dialog,
        color = LocalThemeTokens.current.colors.dialogSurface,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ClDialogTitle(stringResource(R.string.controller_card_title))
            ClDialogBody(stringResource(R.string.controller_card_body, name))
            ClDialogAction(
                onClick = onCursorEmulationOnly,
                text = stringResource(R.string.controller_card_cursor_emulation_only),
                focusListener = focusListener,
            )
            // The controller-only row appears only when a handler is given; null leaves two rows.
            if (onControllerOnly != null) {
                ClDialogAction(
                    onClick = onControllerOnly,
                    text = stringResource(R.string.controller_card_controller_only),
                    focusListener = focusListener,
                )
            }
            // Not now reuses onBack, so it has the same effect as B, Back or Escape.
            ClDialogAction(
                onClick = onBack,
                text = stringResource(R.string.controller_card_not_now),
                focusListener = focusListener,
            )
        }
    }
}

/** Shows [NewControllerCard] either in place over a scrim or in its own dialog. */
@Composable
fun NewControllerDialog(
    name: String,
    deviceId: Int,
    onCursorEmulationOnly: () -> Unit,
    onControllerOnly: (() -> Unit)?,
    onBack: () -> Unit,
) {
    // Wrapped as a composable lambda so both branches render an identical card without repeating
    // the arguments.
    val card = @Composable {
        NewControllerCard(name, deviceId, onCursorEmulationOnly, onControllerOnly, onBack)
    }
    // Inline mode draws a full-size scrim and centers the card inside the layout's dialog inset.
    if (LocalClDialogsInline.current) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ClTheme.tokens.scrims.dialog)
                .padding(LocalClLayout.current.dialogInset),
            contentAlignment = Alignment.Center,
        ) {
            card()
        }
    } else {
        // onBack is also handed to ClDialog, the same callback the card's cancel keys and Not now
        // row use.
        ClDialog(onBack) { card() }
    }
}
