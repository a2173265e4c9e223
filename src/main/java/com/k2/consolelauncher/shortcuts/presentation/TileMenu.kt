/*
 * Draws a context menu for a launcher tile as a full-screen overlay: a scrim that closes on tap, a
 * menu card placed beside the tile, a caret joining the two, and a raised copy of the tile.
 * TileMenu chooses inline or dialog hosting and hands off to TileMenuSurface. TileMenuSurface owns
 * the submenu stack, a map of focus requesters shared with the rows, and the custom layout that
 * picks the card's side. MenuCard renders whichever level is on top of the stack and turns B
 * presses into a pop or a close. After every push or pop, an effect finds the new level's focus
 * target in the shared map and requests focus on it.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.HoldInsets
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.surfaceFrameColor
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalClDialogsInline
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.QuickActionItem
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import kotlin.math.max
import kotlin.math.roundToInt

/** Copy of the target tile drawn above the scrim, scaled up slightly. */
@Composable
internal fun LiftedTile(content: @Composable () -> Unit) {
    // Motion settings decide both the start scale and the animation spec used below.
    val motion = rememberClMotion()
    // With reduced motion the tile starts at its lifted scale, so nothing animates.
    val scale = remember { Animatable(if (motion.reduced) 1.05f else 1f) }
    // Keyed on Unit, so the scale-up runs once when the lifted tile enters composition; with
    // reduced motion the scale already sits at 1.05 and the call ends with no visible change.
    LaunchedEffect(Unit) {
        scale.animateTo(1.05f, motion.spatialSpec(ClMotionSpeed.Default))
    }
    // The copy is always drawn in its focused form: corners animated for the focused state and the
    // focus indicator forced on, so it matches the tile as it looked when the menu opened.
    val tileShape = animatedTileCorners(true)
    // canFocus is off so this visual copy can never take focus away from the menu rows.
    Box(
        modifier = Modifier
            .focusProperties { canFocus = false }
            .testTag("tile-menu-tile")
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                shape = tileShape
            }
            .clFocusIndicator(tileShape, true)
            .clip(tileShape)
    ) {
        // The parent layout fixes this content's size to the tile's on-screen bounds.
        content()
    }
}

/** The menu card showing the top of [stack], or the root level when the stack is empty. */
@Composable
internal fun MenuCard(
    options: ShortcutOptions,
    stack: List<OptionDialogData>,
    rootData: OptionDialogData,
    state: PredictiveBackPopState,
    itemFlexKeys: MutableMap<Any, FocusRequester>,
    entryFocusTarget: Any?,
    navigator: AppNavigator,
    effects: SoundEffects,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onPush: (OptionDialogData) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // An empty stack means the root level, which reaches the content as a null option.
    val top = stack.lastOrNull()
    // Refresh the shown level from the latest options so toggled states stay current.
    val currentOpt = if (top != null) {
        // The "more" level is matched by identity and rebuilt from the current more items. Any
        // other level is found again by its text, and if no item matches, the old snapshot is kept.
        if (top !== rootData) {
            options.menuItems.firstOrNull { it.text == top.text } ?: top
        } else {
            top.copy(submenu = options.more)
        }
    } else {
        null
    }
    // Resolved during composition and handed to the content together with the callbacks.
    val backLabel = stringResource(2131889159)
    val surface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.TileMenu)
    val shape = ClTheme.tokens.shapes.card

    // The card is 280dp wide, and the parent layout caps its height at the screen height minus two
    // margins.
    ClSurfaceContainer(
        surface = surface,
        shape = shape,
        modifier = Modifier.width(280.dp).predictiveBackPopModifier(state)
            .testTag("tile-menu")
            .onPreviewKeyEvent { event ->
                // B pops one level, or closes the menu at the root.
                val isBack = event.nativeKeyEvent.keyCode == AndroidKeyEvent.KEYCODE_BUTTON_B
                // Only key-up acts, so one press pops exactly one level. At depth 2, pressing B
                // twice returns to the root and a third press calls onClose.
                if (isBack && event.type == KeyEventType.KeyUp) {
                    (if (stack.isNotEmpty()) onBack else onClose).invoke()
                }
                // Returning isBack consumes both the down and the up of B, so the event never
                // reaches the rows or outer handlers; every other key passes through.
                isBack
            },
        elevation = 6.dp,
    ) {
        // Arguments are positional, so their order must match TileMenuSurfaceContent's parameter
        // list.
        TileMenuSurfaceContent(
            currentOpt,
            options,
            itemFlexKeys,
            navigator,
            effects,
            onClose,
            rootData,
            backLabel,
            onPush,
            onBack,
        )
    }
}

/** Small caret joining the card to the tile on the given side. */
@Composable
internal fun SideBackdrop(side: TileMenuSide) {
    // Left and Right carets are tall and narrow at 8dp by 16dp; Above and Below carets are 16dp by
    // 8dp.
    val isVert = side == TileMenuSide.Left || side == TileMenuSide.Right
    val factoryToken = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.TileMenu)
    val caretWidth = if (isVert) 8.dp else 16.dp
    val caretHeight = if (!isVert) 8.dp else 16.dp
    // The surface's frame color is used when it defines one and its fill otherwise, so the caret
    // matches the card.
    Box(
        modifier = Modifier
            .size(width = caretWidth, height = caretHeight)
            .background(
                surfaceFrameColor(factoryToken) ?: factoryToken.fill,
                GenericShape { size, _ ->
                    // The caret points from the card towards the tile.
                    when (side) {
                        // For Left the tip is the middle of the right edge, because this caret is
                        // placed against the card's right edge; the other sides mirror this.
                        TileMenuSide.Left -> {
                            moveTo(0f, 0f)
                            lineTo(size.width, size.height / 2)
                            lineTo(0f, size.height)
                        }
                        TileMenuSide.Right -> {
                            moveTo(size.width, 0f)
                            lineTo(0f, size.height / 2)
                            lineTo(size.width, size.height)
                        }
                        TileMenuSide.Below -> {
                            moveTo(0f, size.height)
                            lineTo(size.width / 2, 0f)
                            lineTo(size.width, size.height)
                        }
                        TileMenuSide.Above -> {
                            moveTo(0f, 0f)
                            lineTo(size.width / 2, size.height)
                            lineTo(size.width, 0f)
                        }
                    }
                    // close() joins the last point back to the start, giving a filled triangle.
                    close()
                },
            )
    )
}

/**
 * Draws one 44dp quick-action button. Colors are chosen in order: a destructive button wins, then
 * a toggle that is on, then focus, then the chip fill. A toggle that is on and focused stays
 * primary and shows focus only through scale and ring.
 */
@Composable
internal fun QuickActionRow(
    qa: QuickActionItem,
    itemModifier: Modifier,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Local focus flag, written by onFocusChanged and read for the color, the scale and the ring.
    val hasFocus = remember { mutableStateOf(false) }
    val toggle = qa as? QuickActionItem.Toggle
    val toggledOn = toggle != null && toggle.enabled
    val (bg, content) = when {
        qa is QuickActionItem.Button && qa.destructive -> colors.errorContainer to colors.onErrorContainer
        toggledOn -> colors.primary to colors.onPrimary
        hasFocus.value -> colors.secondaryContainer to colors.onSecondaryContainer
        else -> ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chip).fill to colors.onSurfaceVariant
    }
    // An enabled toggle switches to the capsule shape, so on and off differ in shape as well as
    // color.
    val shape = if (toggledOn) ClTheme.tokens.shapes.capsule else ClTheme.tokens.shapes.row
    // Toggles expose a Switch role with their checked state and buttons a Button role; both paths
    // end in the same onClick.
    val interaction = if (qa is QuickActionItem.Toggle) {
        Modifier.toggleable(value = toggledOn, role = Role.Switch, onValueChange = { onClick() })
    } else {
        Modifier.clickable(role = Role.Button, onClick = onClick)
    }

    // The focus ring modifier comes before clip, so the clip does not cut it; background comes
    // after clip, so it fills only the clipped shape.
    Box(
        modifier = itemModifier
            .size(44.dp)
            .onFocusChanged { hasFocus.value = it.isFocused }
            .focusScaleModifier(focused = hasFocus.value)
            .clFocusIndicator(
                shape,
                hasFocus.value,
                ringColor = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.TileMenu).fill,
            )
            .clip(shape)
            .background(bg)
            .clActivateOnA(onClick)
            .then(interaction)
            .semantics { contentDescription = qa.label },
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no description of its own; the label set through semantics on the box
        // speaks for the button.
        Icon(qa.icon, null, Modifier.size(20.dp), tint = content)
    }
}

/**
 * Lays out quick actions as evenly spaced 64dp columns, each a button over a one-line label. Every
 * click plays the click sound, runs the action (buttons get the navigator) and then closes the
 * whole menu, toggles included.
 */
@Composable
internal fun QuickActionList(
    quickActions: List<QuickActionItem>,
    itemFlexKeys: MutableMap<Any, FocusRequester>,
    navigator: AppNavigator,
    effects: SoundEffects,
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        quickActions.forEachIndexed { i, qa ->
            Column(
                modifier = Modifier.width(64.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the first action registers a focus target, used when the menu opens.
                val rowModifier = if (i == 0) {
                    // getOrPut keeps one requester in the shared map, so recompositions reuse the
                    // same FocusRequester and the focus effect in TileMenuSurface finds it under
                    // FirstQuickAction.
                    Modifier.focusRequester(itemFlexKeys.getOrPut(FirstQuickAction) { FocusRequester() })
                } else {
                    Modifier
                }

                // onClick captures qa per column, so each button dispatches its own action.
                QuickActionRow(
                    qa = qa,
                    itemModifier = rowModifier,
                    onClick = {
                        effects.playClick()
                        when (qa) {
                            is QuickActionItem.Button -> qa.onClick(navigator)
                            is QuickActionItem.Toggle -> qa.onToggle()
                        }
                        onClose()
                    },
                )

                Spacer(Modifier.height(4.dp))
                // Labels are limited to one line so every column keeps the same height under its
                // button.
                Text(
                    text = qa.label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/** Shows the tile menu inline when dialogs are inline, otherwise inside a dialog window. */
@Composable
internal fun TileMenu(
    options: ShortcutOptions,
    onClose: () -> Unit,
    tileBounds: Rect?,
    liftedTile: (@Composable () -> Unit)?,
) {
    // The content reads onClose through this holder so it always receives the newest callback.
    val currentOnClose = rememberUpdatedState(onClose)
    val content: @Composable () -> Unit = {
        TileMenuSurface(options, tileBounds, liftedTile, currentOnClose.value)
    }
    // Inline hosting holds the window insets and fills the parent box; otherwise the same content
    // sits inside a ClDialog.
    if (LocalClDialogsInline.current) {
        HoldInsets()
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    } else {
        // The dialog's own back callback does nothing; back is handled by MenuCard's B key handler
        // and the predictive-back state in TileMenuSurface.
        ClDialog(onClose, onBack = {}) {
            content()
        }
    }
}

@Composable
internal fun TileMenuSurface(
    options: ShortcutOptions,
    tileBounds: Rect?,
    liftedTile: (@Composable () -> Unit)?,
    onClose: () -> Unit,
) {
    val effects = LocalSoundEffects.current
    val nav = LocalAppNavigator.current
    // The "more" entry is built once, so its submenu is a first-composition snapshot; MenuCard
    // swaps in the current more items when it shows that level.
    val rootData = remember {
        OptionDialogData(
            icon = ClIcons.toImageVector(ClIcon.MoreHorizontalAlt),
            text = "",
            onClick = {},
            submenu = options.more,
        )
    }
    // The submenu stack is empty at the root, each push adds the opened level, and its size keys
    // the focus effect below.
    val stack = remember { mutableStateListOf<OptionDialogData>() }
    // Holds the level most recently popped, so returning to the parent focuses the row that opened
    // it. Only back() writes it.
    val entryFocusTarget = remember { mutableStateOf<Any?>(null) }
    // Plain map shared with every row. Rows add their FocusRequester under their own key while
    // composing, and the focus effect looks targets up here. It is not snapshot state, so changing
    // it never triggers recomposition.
    val itemFlexKeys = remember { LinkedHashMap<Any, FocusRequester>() }

    // Pops one submenu level and remembers it so focus returns to its row.
    fun back() {
        // removeLast throws on an empty list, so pops must only happen when the stack has entries.
        // The predictive-back handler is enabled only then, and MenuCard calls onBack only when
        // the stack is non-empty.
        entryFocusTarget.value = stack.removeLast()
    }

    val state = rememberPredictiveBackPop(stack.isNotEmpty()) { back() }
    // Window position of this full-size box, used by the measure policy to convert tile bounds. It
    // is snapshot state read during measure, so a change triggers relayout.
    val surfaceOffset = remember { mutableStateOf(Offset.Zero) }

    val density = LocalDensity.current
    // Gap between tile and card in pixels: the focus inset plus 8dp.
    val verticalImplicitSize = with(density) { (ClFocusTokens.focusInset + 8.dp).roundToPx() }
    // Minimum distance kept between the card and the layout edges.
    val margin = with(density) { 12.dp.roundToPx() }
    // Inset from the card's corners that the caret may not enter.
    val densityPaddingPx = with(density) { 8.dp.roundToPx() }
    val colors = MaterialTheme.colorScheme

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { surfaceOffset.value = it.positionInWindow() }
            .pointerInput(onClose) { detectTapGestures(onTap = { onClose() }) }
            // Inline dialogs draw their own scrim.
            .then(if (LocalClDialogsInline.current) Modifier.background(LocalThemeTokens.current.colors.scrim) else Modifier)
    ) {
        // Children are, in order: the card, one caret for each TileMenuSide entry, and the lifted
        // tile only when both tileBounds and liftedTile are given. The measure policy indexes
        // children by this order.
        Layout(
            content = {
                // Consume taps on the card so they don't reach the scrim.
                Box(modifier = Modifier.pointerInput(Unit) { detectTapGestures(onTap = {}) }) {
                    MenuCard(
                        options = options,
                        stack = stack,
                        rootData = rootData,
                        state = state,
                        itemFlexKeys = itemFlexKeys,
                        entryFocusTarget = entryFocusTarget.value,
                        navigator = nav,
                        effects = effects,
                        onClose = onClose,
                        onBack = ::back,
                        onPush = { stack.add(it) },
                    )
                }
                for (side in TileMenuSide.entries) {
                    SideBackdrop(side)
                }
                if (tileBounds != null && liftedTile != null) {
                    LiftedTile(liftedTile)
                }
            },
            modifier = Modifier.fillMaxSize(),
            measurePolicy = remember(margin, tileBounds, verticalImplicitSize, densityPaddingPx) {
                // The policy is rebuilt only when the remembered keys change. surfaceOffset is
                // read as state inside it, so it needs no key.
                MeasurePolicy { measurables, constraints ->
                    val layoutSize = IntSize(constraints.maxWidth, constraints.maxHeight)
                    val width = layoutSize.width
                    val height = layoutSize.height
                    // The card may shrink to its content but is capped at the layout height minus
                    // two margins. The cap is floored at zero so a tiny layout never produces a
                    // negative constraint.
                    val card = measurables.first().measure(
                        constraints.copy(
                            minWidth = 0,
                            minHeight = 0,
                            maxHeight = (height - margin * 2).coerceAtLeast(0),
                        )
                    )
                    // Without tile bounds the card is centred, and no caret or lifted tile is
                    // placed; unplaced children are not drawn.
                    if (tileBounds == null) {
                        return@MeasurePolicy layout(width, height) {
                            card.place((width - card.width) / 2, (height - card.height) / 2)
                        }
                    }

                    // Tile bounds come in window coordinates; move them into this layout's space.
                    val tile = tileBounds.translate(-surfaceOffset.value)
                    val tileRect = IntRect(
                        tile.left.roundToInt(),
                        tile.top.roundToInt(),
                        tile.right.roundToInt(),
                        tile.bottom.roundToInt(),
                    )
                    val cardSize = IntSize(card.width, card.height)
                    // Left and above subtract the gap and the card size from the tile's edge,
                    // while right and below add the gap to it.
                    val leftX = tileRect.left - verticalImplicitSize - cardSize.width
                    val rightX = tileRect.right + verticalImplicitSize
                    val belowY = tileRect.bottom + verticalImplicitSize
                    val aboveY = tileRect.top - verticalImplicitSize - cardSize.height
                    // A side fits when the card there stays at least margin away from the edge it
                    // grows toward. Example: tile left 100, right 400, gap 20, card 560 wide,
                    // margin 24, width 1920. leftX is -480, so Left fails; rightX is 420 and 420 +
                    // 560 = 980 is at most 1896, so Right fits.
                    val fits = mapOf(
                        TileMenuSide.Left to (leftX >= margin),
                        TileMenuSide.Right to (rightX + cardSize.width <= width - margin),
                        TileMenuSide.Below to (belowY + cardSize.height <= height - margin),
                        TileMenuSide.Above to (aboveY >= margin),
                    )
                    // Portrait prefers stacking the card below or above the tile.
                    val preferred = if (height > width) {
                        // For example, 1080 wide by 2400 high is portrait, so Below is tried
                        // first; equal width and height counts as landscape.
                        listOf(TileMenuSide.Below, TileMenuSide.Above, TileMenuSide.Left, TileMenuSide.Right)
                    } else {
                        listOf(TileMenuSide.Left, TileMenuSide.Right, TileMenuSide.Below, TileMenuSide.Above)
                    }
                    // When no side fits, open towards the wider half of the screen.
                    val side = preferred.firstOrNull { fits.getValue(it) }
                        ?: if (tileRect.center.x < width / 2) TileMenuSide.Right else TileMenuSide.Left
                    // The cross-axis coordinate is clamped into the margins. The max keeps the
                    // upper bound from falling below margin when the card is larger than the
                    // space, which would make coerceIn throw. Left and Right can come from the
                    // fallback, so their x is only clamped to the screen and the card may overlap
                    // the tile.
                    val offset = when (side) {
                        TileMenuSide.Left -> IntOffset(
                            leftX.coerceAtLeast(0),
                            tileRect.top.coerceIn(margin, max(margin, height - margin - cardSize.height)),
                        )
                        // Continuing the example: x stays 420 because 1920 - 560 = 1360 is larger.
                        // With tile top 300, height 1080 and card height 400, y stays 300, inside
                        // 24..656.
                        TileMenuSide.Right -> IntOffset(
                            rightX.coerceAtMost(max(0, width - cardSize.width)),
                            tileRect.top.coerceIn(margin, max(margin, height - margin - cardSize.height)),
                        )
                        // Below and Above are chosen only when they fit, so their y is used
                        // unclamped, and x centres the card on the tile within the margins.
                        TileMenuSide.Below -> IntOffset(
                            (tileRect.center.x - cardSize.width / 2)
                                .coerceIn(margin, max(margin, width - margin - cardSize.width)),
                            belowY,
                        )
                        TileMenuSide.Above -> IntOffset(
                            (tileRect.center.x - cardSize.width / 2)
                                .coerceIn(margin, max(margin, width - margin - cardSize.width)),
                            aboveY,
                        )
                    }
                    val placement = TileMenuPlacement(offset, side)
                    // Children after the card are one caret per side, then the lifted tile.
                    val caret = measurables[side.ordinal + 1].measure(
                        constraints.copy(minWidth = 0, minHeight = 0)
                    )
                    // getOrNull yields null when the lifted tile was not composed; when present,
                    // it is measured to exactly the tile's size.
                    val lifted = measurables.getOrNull(TileMenuSide.entries.size + 1)
                        ?.measure(Constraints.fixed(tileRect.width, tileRect.height))

                    layout(width, height) {
                        // Placed first so it draws beneath the card and the caret.
                        lifted?.place(tileRect.left, tileRect.top)
                        card.place(placement.offset)
                        // The caret is centred on the tile but kept densityPaddingPx inside the
                        // card's edges; the max stops the range from inverting on a small card.
                        val minX = placement.offset.x + densityPaddingPx
                        val maxX = max(minX, placement.offset.x + card.width - densityPaddingPx - caret.width)
                        val minY = placement.offset.y + densityPaddingPx
                        val maxY = max(minY, placement.offset.y + card.height - densityPaddingPx - caret.height)
                        val caretX = (tileRect.center.x - caret.width / 2).coerceIn(minX, maxX)
                        // Example for Right: card y 300, height 400, padding 16, caret 32 high
                        // gives the range 316..652. Tile centre y 450 gives caretY 434, and the
                        // caret is placed at x 420 - 16 = 404, against the card's left edge.
                        val caretY = (tileRect.center.y - caret.height / 2).coerceIn(minY, maxY)
                        when (placement.side) {
                            // Each caret sits just outside the card, on the edge that faces the
                            // tile.
                            TileMenuSide.Left -> caret.place(placement.offset.x + card.width, caretY)
                            TileMenuSide.Right -> caret.place(placement.offset.x - caret.width, caretY)
                            TileMenuSide.Below -> caret.place(caretX, placement.offset.y - caret.height)
                            TileMenuSide.Above -> caret.place(caretX, placement.offset.y + card.height)
                        }
                    }
                }
            },
        )
    }

    // Move focus whenever the menu level changes.
    LaunchedEffect(stack.size) {
        // Runs after the composition that changed the level, by which time the new rows have added
        // their requesters to itemFlexKeys.
        val top = stack.lastOrNull()
        val target: Any? = if (top == null) {
            // At the root, the popped level comes first, so leaving the "more" submenu focuses the
            // row registered under rootData. Otherwise the first quick action is tried, then the
            // first menu item, then rootData.
            entryFocusTarget.value ?: if (options.quickActions.isNotEmpty()) {
                FirstQuickAction
            } else {
                options.menuItems.firstOrNull() ?: rootData
            }
        } else {
            // Inside a submenu, focus goes first to the first actionable entry, then to the first
            // toggle extra's key, and otherwise to the back row.
            top.submenu?.firstOrNull { it.actionable }
                ?: top.toggleExtras.firstOrNull().let { toggle -> if (toggle != null) toggle.label else BackRow }
        }
        if (target != null) {
            try {
                // A missing key skips the request. A requester that is not yet attached throws,
                // and the catch leaves focus where it is instead of failing the effect.
                itemFlexKeys[target]?.requestFocus()
            } catch (_: Throwable) {
            }
        }
    }
}

/**
 * True when the entry opens a level, meaning it has a non-empty submenu or any toggle extras; a
 * null submenu counts as empty.
 */
internal fun OptionDialogData.hasSubItems(): Boolean {
    return !submenu.isNullOrEmpty() || toggleExtras.isNotEmpty()
}
