/*
 * Draws the wallpaper promo overlay for the current WallpaperPromoState. On the Home step it shows
 * a card, every later step gets a full-screen preview layer, and the Dialog step adds an alert
 * dialog on top of the preview. WallpaperPromoOverlay picks the layers from state.step and
 * state.cardVisible, and every user choice goes back through the shared WallpaperPromoActions
 * callbacks, so no layer changes the step itself. Keys are matched against two sets, Button-A
 * (next) and Button-B (back or not now), in the preview key pass before children see them. The
 * card and preview layers both consume every pointer event they receive.
 */
package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.WallpaperReactorLink
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.feature.home.presentation.PromoStep
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState
import com.k2.consolelauncher.feature.home.presentation.m3.M3Chrome
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** Dimmed full-screen backdrop with centered content alignment. */
internal val promoOverlayFirst: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.82f)),
        contentAlignment = Alignment.Center,
    ) {}
}

/** Dimmed full-screen backdrop. */
internal val promoOverlaySecond: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.82f)),
    ) {}
}

/** Full-screen box holding a dimmed backdrop. */
internal val promoOverlayThird: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The dimming comes from this inner full-size box; the outer box only supplies its
        // centered alignment.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.82f)),
        ) {}
    }
}

/**
 * Layers stack in Box draw order: card, then preview, then dialog. For example, on the Dialog step
 * the card is hidden because the step is not Home, the preview stays composed, and the dialog
 * draws above it. On the Home step with cardVisible false, only the hidden card remains, which
 * still runs its focus-clearing effect.
 */
@Composable
internal fun WallpaperPromoOverlay(
    state: WallpaperPromoState,
    link: WallpaperReactorLink,
    actions: WallpaperPromoActions,
    modifier: Modifier = Modifier,
) {
    // Read once so the three layer checks below agree on the same step value.
    val step = state.step
    Box(modifier = modifier.fillMaxSize()) {
        // The card only shows on the Home step.
        PromoModal(
            visible = state.cardVisible && step == PromoStep.Home,
            actions = actions,
        )
        // The preview stays composed under the dialog on the Dialog step. There it drops its hint
        // row and stops requesting focus.
        if (step != PromoStep.Home) PreviewLayer(step, actions)
        // The dialog's confirm opens the link, while its dismiss uses onBack, so closing it steps
        // back rather than calling onNotNow.
        if (step == PromoStep.Dialog) PromoDialog(link, actions.onOpenLink, actions.onBack)
    }
}

/**
 * Full-screen preview layer shown for every step after Home. It grabs focus, routes
 * Button-A / Button-B keys to next / back, swallows all touches and, except on the
 * Dialog step, shows a bottom caption with the Button-B / Button-A hints.
 */
@Composable
private fun PreviewLayer(step: PromoStep, actions: WallpaperPromoActions) {
    val layout = LocalClLayout.current
    val focusRequester = remember { FocusRequester() }
    // Mirrors the Box's own focus through onFocusChanged. It is a key of the effect below, so
    // losing focus relaunches the retry loop.
    var hasFocus by remember { mutableStateOf(false) }
    // Asks for focus once per frame, at most 20 times, until the layer holds it.
    LaunchedEffect(hasFocus, step == PromoStep.Dialog) {
        // The post-increment test passes for attempt 0 through 19, allowing at most 20 requests.
        // Once hasFocus turns true, the effect is relaunched and the loop exits at once. On the
        // Dialog step the loop never runs, leaving focus to the dialog.
        var attempt = 0
        while (!hasFocus && step != PromoStep.Dialog && attempt++ < 20) {
            // requestFocus throws if the requester is not yet attached to a laid-out focus target,
            // which can happen on the first frames; runCatching turns that into another retry.
            runCatching { focusRequester.requestFocus() }
            // Suspends until the next frame, so retries are spaced one frame apart.
            withFrameNanos { }
        }
    }
    // Always enabled on this layer, and it routes to onBack, the same callback as Button-B.
    val predictiveBackPop = rememberPredictiveBackPop(
        enabled = true,
        onBack = actions.onBack,
    )

    // The focusRequester comes before focusable so it binds to this Box's focus target.
    // onPreviewKeyEvent lets the layer claim A and B keys before any focused child sees them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .predictiveBackPopModifier(predictiveBackPop)
            .testTag("wallpaperPromoPreview")
            .focusRequester(focusRequester)
            .focusProperties { canFocus = true }
            .onFocusChanged { hasFocus = it.isFocused }
            .onPreviewKeyEvent { event ->
                val key = event.key
                // For example, Enter key-down calls onNext and returns true. Enter key-up also
                // returns true but calls nothing, so the whole press is consumed and acts once. A
                // D-pad arrow maps to null and returns false, so it passes on.
                val action = when {
                    key in BUTTON_A_KEYS -> actions.onNext
                    key in BUTTON_B_KEYS -> actions.onBack
                    else -> null
                }
                if (action != null && event.type == KeyEventType.KeyDown) action()
                action != null
            }
            .focusable()
            .swallowTouches(),
    ) {
        // On the Dialog step the caption and hint row are left out, so only the dialog shows its
        // buttons.
        if (step != PromoStep.Dialog) {
            // The row spans the width inside the navigation-bar inset and the layout's screen
            // paddings. It puts the caption at the start and the hint pair at the end.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(
                        start = layout.screenPaddingStart,
                        end = layout.screenPaddingEnd,
                        bottom = layout.screenPaddingBottom,
                    )
                    .testTag("wallpaperPromoPreviewRow"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PreviewCaption(step)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        layout.hintGap,
                        Alignment.CenterHorizontally,
                    ),
                ) {
                    // The hints are tappable as well and call the same callbacks as the B and A
                    // keys.
                    PromoButton(
                        type = ButtonType.BUTTON_B,
                        text = stringResource(R.string.wallpaper_promo_preview_back),
                        onClick = actions.onBack,
                    )
                    PromoButton(
                        type = ButtonType.BUTTON_A,
                        text = stringResource(R.string.wallpaper_promo_preview_next),
                        onClick = actions.onNext,
                    )
                }
            }
        }
    }
}

/** Caption pill of the preview layer; the Wave step has its own text. */
@Composable
private fun PreviewCaption(step: PromoStep) {
    // The Wave step gets its own caption string, and every other preview step shares the generic
    // one.
    val text = stringResource(if (step == PromoStep.Wave) R.string.wallpaper_promo_preview_caption_wave else R.string.wallpaper_promo_preview_caption)
    M3Chrome(
        horizontalPadding = 12.dp,
        verticalPadding = 6.dp,
    ) {
        Text(text = text)
    }
}

/**
 * The promo dialog. The confirm button carries a focus requester and knows whether
 * the link points to Google Play.
 */
@Composable
private fun PromoDialog(
    link: WallpaperReactorLink,
    onSeeIt: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Only a GooglePlay link switches the confirm label to the open-in-Play text; any other link
    // type shows the see-it text.
    val isGooglePlay = link is WallpaperReactorLink.GooglePlay
    // Both an outside dismiss request and the B button call onDismiss.
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Box(modifier = Modifier.focusRequester(focusRequester)) {
                PromoButton(
                    type = ButtonType.BUTTON_A,
                    text = stringResource(
                        if (isGooglePlay) R.string.promo_dialog_open_play else R.string.promo_dialog_see_it,
                    ),
                    onClick = onSeeIt,
                )
            }
        },
        dismissButton = {
            PromoButton(
                type = ButtonType.BUTTON_B,
                text = stringResource(R.string.home_warm_button_b),
                onClick = onDismiss,
            )
        },
        icon = { ButtonPrompt(ButtonType.BUTTON_A, LocalButtonPromptConfig.current.useShapePrompts, Modifier) },
        title = { Text(text = stringResource(R.string.promo_dialog_title)) },
        text = { Text(text = stringResource(R.string.promo_dialog_message)) },
        onShown = {},
    )
}

/**
 * Staged-tour card shown on the Home step: fades in and out, pops on predictive back,
 * dismisses on Button-B and drops focus once hidden.
 */
@Composable
private fun PromoModal(
    visible: Boolean,
    actions: WallpaperPromoActions,
) {
    val motion = rememberClMotion()
    // Enabled only while visible, so a hidden card does not take back gestures. Here back maps to
    // onNotNow, not onBack.
    val predictiveBackPop = rememberPredictiveBackPop(
        enabled = visible,
        onBack = actions.onNotNow,
    )
    val focusManager = LocalFocusManager.current
    // Keyed on visible. When it turns false, including a first composition with the card already
    // hidden, focus is cleared so it is not left on the card's removed content.
    LaunchedEffect(visible) {
        if (!visible) focusManager.clearFocus()
    }
    // Enter uses the motion's defaultFloatSpec and exit its fastIntSpec, so hiding runs faster
    // than showing.
    AnimatedVisibility(
        visible = visible,
        enter = motion.defaultFloatSpec(),
        exit = motion.fastIntSpec(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .predictiveBackPopModifier(predictiveBackPop)
                .onPreviewKeyEvent { event ->
                    val isButtonB = event.key in BUTTON_B_KEYS
                    // Only Button-B keys are claimed here, and key-up is consumed without acting.
                    // Button-A keys return false and go on to the focused content.
                    if (isButtonB && event.type == KeyEventType.KeyDown) actions.onNotNow()
                    isButtonB
                }
                .swallowTouches(),
        ) {
            // The card's content is pinned to the top of the full-screen box, while the box itself
            // still covers the whole screen for touch and key handling.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.promo_card_title))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    PromoButton(
                        type = ButtonType.BUTTON_B,
                        text = stringResource(R.string.home_warm_button_b),
                        onClick = actions.onNotNow,
                    )
                    // On the Home step, A advances the tour through onNext and B dismisses through
                    // onNotNow.
                    PromoButton(
                        type = ButtonType.BUTTON_A,
                        text = stringResource(R.string.dialog_button_a_next),
                        onClick = actions.onNext,
                    )
                }
            }
        }
    }
}

/** Clickable pill showing the glyph of a physical button next to its label. */
@Composable
private fun PromoButton(
    type: ButtonType,
    text: String,
    onClick: () -> Unit,
) {
    val lm = LocalClLayout.current

    // Only taps are handled here; hardware keys reach these actions through the enclosing layers'
    // key handlers.
    val modifier = Modifier
        .clickable(onClick = onClick)

    // The gap between the glyph and its label comes from the layout's hintAction value.
    M3Chrome(
        modifier = modifier,
        horizontalPadding = 10.dp,
        verticalPadding = 4.dp,
        horizontalArrangement = Arrangement.spacedBy(lm.hintAction, Alignment.CenterHorizontally),
    ) {
        // Whether the glyph is drawn as a shape prompt comes from LocalButtonPromptConfig.
        ButtonPrompt(type, LocalButtonPromptConfig.current.useShapePrompts, Modifier)
        Text(text = text)
    }
}

// Consumes every pointer event so nothing underneath receives touches.
private fun Modifier.swallowTouches(): Modifier = pointerInput(Unit) {
    // The Unit key means this handler is never restarted by recomposition, and its loop runs for
    // as long as the modifier stays attached.
    awaitPointerEventScope {
        while (true) {
            // Each change of every event is marked consumed in the Main pass, so handlers that
            // check consumption ignore it.
            awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
        }
    }
}

// Keys that act as Button-A (next) and Button-B (back / not now).
private val BUTTON_A_KEYS = setOf(Key.ButtonA, Key.DirectionCenter, Key.Enter, Key.NumPadEnter)
/**
 * Key.Back and Key.Escape count as Button-B, so a hardware back or escape press reaching these
 * handlers acts like the B button.
 */
private val BUTTON_B_KEYS = setOf(Key.ButtonB, Key.Back, Key.Escape)
private val touchTargetSize = 48.dp
