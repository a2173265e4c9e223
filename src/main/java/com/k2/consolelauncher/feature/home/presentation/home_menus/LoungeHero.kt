/*
 * Draws the lounge hero area: a backdrop behind everything and a foreground column with the
 * current card's logo, its title, Resume and Details buttons, page dots and a controller hint. The
 * backdrop shows artwork or the wallpaper depending on whether the card resolves a hero
 * background. That is the same lookup its art layer repeats. This code keeps no card index of its
 * own. Paging reaches the caller through onPrevious, onNext and onJumpTo, triggered by horizontal
 * swipes, by D-pad Left or Right past the outer buttons, or by tapping a dot. A generic helper at
 * the end debounces a value so that rapid changes settle before one is shown.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.BackgroundImage
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.swapFaceButtons
import com.k2.consolelauncher.feature.home.domain.LoungeCard
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.resolveBackgroundFit
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutImageModel
import com.k2.consolelauncher.shortcuts.presentation.rememberSlotImageResolution
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.delay

/**
 * Backdrop behind the hero: an art band of artHeight at the top, whose bottom scrimHeight fades
 * into the rest of the box.
 */
@Composable
internal fun LoungeBackdrop(
    card: LoungeCard?,
    artHeight: Dp,
    scrimHeight: Dp,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val motion = rememberClMotion()
    val alphas = ClTheme.tokens.alphas
    val scrim = ClTheme.tokens.scrims.artFade
    val fill = scrim.copy(alpha = alphas.high)
    // Art is chosen only when the card resolves a hero background through loungeHeroBackground,
    // the same lookup LoungeBackdropArt repeats. Otherwise no fill is drawn and the wallpaper
    // shows through.
    val hasArt = card != null && loungeHeroBackground(card) != null
    val source = if (hasArt) LoungeBackdropSource.Art else LoungeBackdropSource.Wallpaper
    // With art, the whole box is filled with the scrim colour at high alpha. Everything below the
    // art band is then opaque, and the band's gradient ends on that same colour with no visible
    // seam.
    val fillModifier = if (source == LoungeBackdropSource.Art) {
        Modifier.background(fill, RectangleShape).testTag("lounge_backdrop_fill")
    } else {
        Modifier
    }
    Box(modifier = modifier.fillMaxSize().then(fillModifier)) {
        Box(modifier = Modifier.fillMaxWidth().height(artHeight)) {
            if (source == LoungeBackdropSource.Art) {
                // Crossfade keys on the whole card, so switching cards blends the old art into the
                // new one at the slow effects speed. A null target draws nothing.
                Crossfade(
                    targetState = card,
                    animationSpec = motion.effectsSpec(ClMotionSpeed.Slow),
                    label = "loungeBackdrop",
                ) { target ->
                    if (target != null) {
                        LoungeBackdropArt(target)
                    }
                }
            }
            // Fades the art band into the backdrop over the bottom scrim height.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // The gradient runs from transparent at scrimTop to the edge colour at the
                        // band's bottom. For example, a 400 px band with a 120 px scrim fades from
                        // y 280 to y 400.
                        val scrimTop = size.height - scrimHeight.toPx()
                        // Without art, the edge colour is only faint, leaving a light shade over
                        // the wallpaper rather than a solid fill.
                        val edge = if (source == LoungeBackdropSource.Art) fill else fill.copy(alpha = alphas.faint)
                        drawRect(
                            Brush.verticalGradient(
                                listOf(Color.Transparent, edge),
                                startY = scrimTop,
                                endY = size.height,
                            ),
                        )
                    },
            )
        }
    }
}

/**
 * Pill-shaped button whose shape and colours follow its own focus. When focused, the corners
 * tighten and the fill turns solid accent with scrim-coloured icon and label. When unfocused, the
 * fill is a subtle accent with accent-coloured content.
 */
@Composable
internal fun LoungeButton(
    label: String,
    icon: ImageVector,
    metrics: LoungeMetrics,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    val motion = rememberClMotion()
    val soundEffects = LocalSoundEffects.current
    val haptics = LocalVibrate.current
    // Mirrors whether this button's focus target is focused. It drives the animations and is used
    // to detect the change into focus.
    var focused by remember { mutableStateOf(false) }
    val alphas = ClTheme.tokens.alphas
    val accent = ClTheme.tokens.onArt.ink
    val scrim = ClTheme.tokens.scrims.artFade
    val ink = scrim.copy(alpha = alphas.high)
    // Unfocused corners are half the height, a full pill, and focused corners shrink to 0.42 of
    // it. A 48 dp button goes from 24 dp to about 20.2 dp.
    val cornerTarget = if (focused) metrics.buttonHeight * 0.42f else metrics.buttonHeight / 2.0f
    val speed = ClMotionSpeed.Default
    val corner by animateDpAsState(cornerTarget, motion.spatialSpec(speed), label = "loungeButtonCorner")
    val shape = RoundedCornerShape(corner)
    val fillColor by animateColorAsState(
        if (focused) accent else accent.copy(alpha = alphas.subtle),
        motion.effectsSpec(speed),
        label = "loungeButtonFill",
    )
    val contentColor by animateColorAsState(
        if (focused) ink else accent,
        motion.effectsSpec(speed),
        label = "loungeButtonInk",
    )
    // Side padding and the icon-to-label gap both scale from this height. A 48 dp button gets
    // 22.56 dp of padding on each side and an 8 dp gap.
    val height = metrics.buttonHeight
    // The caller's modifier and the onFocusChanged here come before clickable, so they attach to
    // the focus target that clickable creates. Placed after clickable, they would observe no focus
    // at all.
    Row(
        modifier = modifier
            .height(height)
            .focusScaleModifier(focused)
            .background(fillColor, shape)
            .clFocusIndicator(
                shape = shape,
                isFocused = focused,
                color = accent,
                ringColor = Color.Transparent,
                thickness = 2.dp,
                rotating = false,
            )
            .onFocusChanged { state ->
                if (state.isFocused && !focused) {
                    // Sound and haptic fire only on the change into focus, because focused still
                    // holds the old value at this point. Repeated callbacks while already focused
                    // stay silent.
                    soundEffects.playClick()
                    haptics.tick()
                }
                focused = state.isFocused
            }
            .clickable(interactionSource = null, indication = null, enabled = enabled) {
                // Clicks are ignored while enabled is false. Otherwise the button sound plays
                // before onClick runs.
                soundEffects.playButton()
                onClick()
            }
            .padding(horizontal = height * 0.47f),
        horizontalArrangement = Arrangement.spacedBy(height / 6.0f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the label text alone describes the button.
        Icon(icon, null, Modifier.size(metrics.buttonIcon), tint = contentColor)
        Text(
            text = label,
            color = contentColor,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Row of page indicators. The dot at index is 20 dp wide at high alpha, and the others are 6 dp at
 * faint alpha. Tapping a dot passes its zero-based position to onJumpTo.
 */
@Composable
internal fun LoungeDots(
    index: Int,
    count: Int,
    onJumpTo: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description uses one-based numbering: index 2 with count 5 is announced as page 3 of 5.
    // It covers the whole row rather than each dot.
    val description = stringResource(R.string.lounge_page_of, index + 1, count)
    val alphas = ClTheme.tokens.alphas
    Row(
        modifier = modifier.semantics { contentDescription = description },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (dot in 0 until count) {
            // Each dot animates its own width, so when index moves, the old dot shrinks while the
            // new one grows.
            val width by animateDpAsState(
                if (dot == index) 20.dp else 6.dp,
                rememberClMotion().spatialSpec(ClMotionSpeed.Default),
                label = "loungeDot",
            )
            // Dots react to touch only; D-pad focus stays on the hero buttons.
            Box(
                modifier = Modifier
                    .testTag("lounge_dot_$dot")
                    .focusProperties { canFocus = false }
                    .clickable(interactionSource = null, indication = null) { onJumpTo(dot) }
                    .padding(horizontal = 3.dp, vertical = 12.dp),
            ) {
                // The outer box's padding widens the tap target to the dot width plus 6 dp, and to
                // 30 dp tall, while the visible capsule stays 6 dp tall.
                val accent = ClTheme.tokens.onArt.ink
                val alpha = if (dot == index) alphas.high else alphas.faint
                Box(
                    modifier = Modifier
                        .size(width, 6.dp)
                        .background(accent.copy(alpha = alpha), ClTheme.tokens.shapes.capsule),
                )
            }
        }
    }
}

/**
 * Foreground of the hero, with swipe and D-pad paging handed back through callbacks. When card is
 * null, only emptyText is composed, so resumeFocusRequester is attached to nothing in that state.
 */
@Composable
internal fun LoungeHero(
    card: LoungeCard?,
    title: String,
    index: Int,
    count: Int,
    emptyText: String,
    onResume: () -> Unit,
    onDetails: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    resumeFocusRequester: FocusRequester,
    onFocusChange: (Boolean) -> Unit,
    metrics: LoungeMetrics,
    modifier: Modifier,
    onJumpTo: (Int) -> Unit,
    showHint: Boolean,
) {
    val buttonHeight = metrics.buttonHeight
    val motion = rememberClMotion()
    // pointerInput comes before padding, so swipes are caught on the padded edges too.
    // onFocusChanged reports hasFocus, which is true while anything inside, such as either button,
    // holds focus.
    Column(
        modifier = modifier
            .testTag("lounge_hero")
            .pointerInput(count) {
                // Horizontal swipes page between cards once they pass the threshold.
                if (count > 1) {
                    // pointerInput is keyed on count, so this block restarts when the page count
                    // changes and does nothing with one card or fewer. dragged sums the horizontal
                    // movement since the drag began and is compared against 48 dp converted to
                    // pixels.
                    val threshold = 48.dp.toPx()
                    var dragged = 0f
                    detectHorizontalDragGestures(
                        onDragStart = { dragged = 0f },
                        onDragEnd = {
                            if (dragged <= -threshold) {
                                // A net leftward drag past the threshold calls onNext and a
                                // rightward one calls onPrevious. With a 126 px threshold, a drag
                                // ending at -150 px pages forward, while one ending at +90 px does
                                // nothing.
                                onNext()
                            } else if (dragged >= threshold) {
                                onPrevious()
                            }
                        },
                        onHorizontalDrag = { _, amount -> dragged += amount },
                    )
                }
            }
            .padding(
                start = metrics.edge,
                top = metrics.heroTop,
                end = metrics.edge,
                bottom = metrics.heroBottom,
            )
            .onFocusChanged { onFocusChange(it.hasFocus) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty state: no logo, buttons, dots or hint are composed.
        if (card == null) {
            Text(
                text = emptyText,
                color = ClTheme.tokens.onArt.ink,
                style = MaterialTheme.typography.titleLarge,
            )
        } else {
            val speed = ClMotionSpeed.Default
            // The logo fades between cards whenever the card changes.
            Crossfade(
                targetState = card,
                animationSpec = motion.effectsSpec(speed),
                label = "loungeHeroTitle",
            ) { hero ->
                Column {
                    LoungeLogo(hero, metrics)
                    Text(
                        text = title,
                        color = ClTheme.tokens.onArt.ink,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // Remembers which button last took focus, starting at Resume. The row's key handler
            // reads it to decide whether Left or Right should page the cards instead of moving
            // focus.
            var activeButton by remember { mutableStateOf(Button.Resume) }
            // Buttons fade to transparent while the hint is shown, and back to opaque when it
            // hides.
            val buttonsAlpha by animateFloatAsState(
                if (showHint) 0.0f else 1.0f,
                motion.effectsSpec(speed),
                label = "loungeHeroButtons",
            )
            Box(modifier = Modifier.fillMaxWidth().padding(top = buttonHeight * 0.37f)) {
                // The hint stays composed until the buttons are fully opaque again. Its alpha is
                // the complement of theirs, so the two cross-fade in the same spot: at
                // buttonsAlpha 0.3, the hint sits at 0.7.
                if (showHint || buttonsAlpha < 1.0f) {
                    LoungeHint(
                        metrics,
                        Modifier
                            .align(Alignment.CenterStart)
                            .graphicsLayer { alpha = 1.0f - buttonsAlpha },
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer { alpha = buttonsAlpha }
                        .onKeyEvent { event ->
                            // Left from Resume and right from Details page through the cards.
                            if (event.type == KeyEventType.KeyDown && count > 1) {
                                // Key events bubble up here from the focused button, and only edge
                                // presses are consumed. Left while Resume is active, or Right
                                // while Details is active, pages the cards. Any other key returns
                                // false, so normal focus movement between the buttons still
                                // happens.
                                if (event.key == Key.DirectionLeft && activeButton == Button.Resume) {
                                    onPrevious()
                                    true
                                } else if (event.key == Key.DirectionRight && activeButton == Button.Details) {
                                    onNext()
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(0.32f * buttonHeight),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While the hint shows, the buttons stay composed but invisible, and their
                    // clicks are disabled.
                    val buttonsEnabled = !showHint
                    // Resume carries the caller's focus requester, so the caller can move focus
                    // straight onto it.
                    LoungeButton(
                        stringResource(R.string.lounge_resume),
                        Icons.Filled.PlayArrow,
                        metrics,
                        onResume,
                        Modifier
                            .testTag("lounge_resume")
                            .focusRequester(resumeFocusRequester)
                            .onFocusChanged { if (it.isFocused) activeButton = Button.Resume },
                        buttonsEnabled,
                    )
                    LoungeButton(
                        stringResource(R.string.lounge_details),
                        Icons.Outlined.Info,
                        metrics,
                        onDetails,
                        Modifier
                            .testTag("lounge_details")
                            .onFocusChanged { if (it.isFocused) activeButton = Button.Details },
                        buttonsEnabled,
                    )
                    if (count > 1) {
                        // The spacer asks for dotsGap, but weight with fill = false caps it at the
                        // row's leftover width. On a narrow row the gap therefore shrinks instead
                        // of pushing the dots out.
                        Spacer(Modifier.weight(1.0f, fill = false).width(metrics.dotsGap))
                        LoungeDots(index, count, onJumpTo)
                    }
                }
            }
        }
    }
}

@Composable
internal fun LoungeBackdropArt(card: LoungeCard) {
    // Draws nothing when the card resolves no background. Otherwise the image fills the art band,
    // using the fit resolved for the lounge screen.
    val model = loungeHeroBackground(card) ?: return
    BackgroundImage(
        model,
        resolveBackgroundFit(MediaScreen.Lounge),
        Modifier.fillMaxSize(),
    )
}

/**
 * Controller hint row: two button prompts, each followed by its caption, with the second caption
 * dimmed to secondary alpha.
 */
@Composable
internal fun LoungeHint(metrics: LoungeMetrics, modifier: Modifier) {
    val config = LocalButtonPromptConfig.current
    val accent = ClTheme.tokens.onArt.ink
    val style = MaterialTheme.typography.labelLarge
    val height = metrics.buttonHeight
    val iconSize = metrics.buttonIcon
    // Within a pair, items are one gap apart, which is a quarter of the button height. The extra
    // spacer plus two spacedBy gaps put three gaps between the pairs, so a 48 dp height gives 12
    // dp inside a pair and 36 dp between them.
    val gap = height / 4.0f
    Row(
        modifier = modifier.height(height).testTag("lounge_hint"),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each prompt glyph passes through swapFaceButtons with the user's swap setting, so the
        // face button shown follows their chosen layout.
        val type = ButtonType.BUTTON_A
        ButtonPrompt(swapFaceButtons(type, config.swapABXY), config.useShapePrompts, Modifier.size(iconSize), accent)
        Text(text = stringResource(R.string.lounge_hint_resume), color = accent, style = style)
        Spacer(Modifier.width(gap))
        ButtonPrompt(swapFaceButtons(type, config.swapABXY), config.useShapePrompts, Modifier.size(iconSize), accent)
        Text(
            text = stringResource(R.string.lounge_hint_rows),
            color = accent.copy(alpha = ClTheme.tokens.alphas.secondary),
            style = style,
        )
    }
}

@Composable
internal fun LoungeLogo(card: LoungeCard, metrics: LoungeMetrics) {
    val art = card.art
    // The card's own logo art is preferred. Only when it has none is a default logo model looked
    // up for the card's entity under the lounge.default.heroLogo slot.
    val logo = art?.logo ?: rememberShortcutImageModel(card.data.entity, "lounge.default.heroLogo")
    if (logo != null) {
        // The image is fitted to logoHeight tall and at most logoWidth wide, with the card title
        // passed alongside it.
        CLImage(
            logo,
            Modifier.height(metrics.logoHeight).widthIn(max = metrics.logoWidth),
            ContentScale.Fit,
            card.view.title,
        )
    } else {
        // Without a logo image the shortcut label stands in for it.
        Text(
            text = card.view.title,
            modifier = Modifier.widthIn(max = metrics.logoWidth * 1.6f),
            color = ClTheme.tokens.onArt.ink,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.headlineLarge,
        )
    }
}

/**
 * Returns the card's own hero art if set, otherwise the default slot resolution's model for its
 * entity, otherwise null. The fallback lookup runs only while the card has no hero art. It is a
 * remembered composable call, which is why this function is composable.
 */
@Composable
internal fun loungeHeroBackground(card: LoungeCard): ImageModel? {
    val background = card.art?.hero
    val resolution = if (background == null) {
        rememberSlotImageResolution(card.data.entity, "lounge.default.heroBg")
    } else {
        null
    }
    return background ?: resolution?.model
}

// Holds the previous value for delayMillis before taking a new one; the first value is taken at once.
@Composable
internal fun <T> rememberRested(value: T, delayMillis: Long): T? {
    // Starts at null, so the first composition returns null; the first value arrives once the
    // effect has run.
    val rested = remember { mutableStateOf<T?>(null) }
    // The effect is keyed on value, so a new value cancels any pending delay and starts over; only
    // a value held for delayMillis is adopted. With 300 ms, A at 0 is taken at once, and B at 100
    // followed by C at 200 ends with C taken at 500 while B is never returned.
    LaunchedEffect(value) {
        if (rested.value == value) {
            return@LaunchedEffect
        }
        // The delay is skipped while nothing is held, so a value that follows an adopted null is
        // also taken immediately.
        if (rested.value != null) {
            delay(delayMillis)
        }
        rested.value = value
    }
    return rested.value
}
