/*
 * Renders the list of image types a shortcut can hold in two layouts: a vertical lazy list of
 * cards (ShortcutMediaTypeColumn to MediaTypeCard) and a horizontally scrolling strip of chips
 * (ShortcutMediaTypeRow to ScrollingMediaTypeChips to ShortcutMediaTypeChip). Both layouts walk
 * assetOrder, look up each type's content in contents, and style the entry equal to
 * selectedAssetType as selected and the one equal to highlightedAssetType as highlighted. Taps
 * only call the onSelect callback and change no state here, so the caller owns the selection and
 * must pass the new selectedAssetType back in. The chip strip records each chip's pixel range
 * after layout and scrolls so the selected chip stays visible.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.imageTypeStringRes
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.roundToInt

/**
 * Draws a square of sizeDp dp clipped to the small theme shape. A non-null value is cropped to
 * fill it; a null value shows a faint image icon at half the size, so 48f gives a 24 dp icon. When
 * selected is true, a full-size progress spinner is layered on top. Callers pass their highlighted
 * flag as selected, so the spinner marks the highlighted type, not the selected one.
 */
@Composable
fun MediaTypeThumbnail(
    value: Any?,
    selected: Boolean,
    sizeDp: Float,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .size(sizeDp.dp)
            .clip(MaterialTheme.shapes.small)
            .background(colors.surfaceContainerLow),
        contentAlignment = Alignment.Center,
    ) {
        if (value != null) {
            CLImage(value, Modifier.size(sizeDp.dp), ContentScale.Crop, null)
        } else {
            Icon(
                Icons.Outlined.Image,
                null,
                Modifier.size((sizeDp / 2f).dp),
                tint = colors.onSurfaceVariant.copy(alpha = ClTheme.tokens.alphas.faint),
            )
        }
        if (selected) {
            CircularProgressIndicator(Modifier.size(sizeDp.dp))
        }
    }
}

/**
 * One full-width list row for a type: a 48 dp thumbnail beside the type's label and a status line.
 * The container color animates between two scheme colors as isSelected changes. Gaining focus
 * plays a sound and scales the row, and both the A-button path and a touch click play a click
 * sound before calling onClick.
 */
@Composable
fun MediaTypeCard(
    value: Any?,
    assetType: ImageType,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val soundEffects = LocalSoundEffects.current
    val label = stringResource(assetType.imageTypeStringRes())
    val colors = MaterialTheme.colorScheme
    var isFocused by remember { mutableStateOf(false) }
    val menuShape = ClTheme.tokens.shapes.row
    val containerColor by animateColorAsState(
        if (isSelected) colors.secondaryContainer else colors.surfaceContainerHighest,
        rememberClMotion().effectsSpec(ClMotionSpeed.Default),
        label = "mediaTypeContainer",
    )
    val contentColor = if (isSelected) colors.onSecondaryContainer else colors.onSurface
    // One lambda serves clActivateOnA and clickable, so both activation paths play the same click
    // before reporting the selection.
    val onClickWithSound = {
        soundEffects.playClick()
        onClick()
    }
    // clip comes after background and clFocusIndicator, so it bounds only the click ripple and the
    // content drawn later. Padding comes last, so the padded area stays inside the clickable
    // region.
    Row(
        modifier = modifier
            .onFocusChanged { state ->
                if (state.isFocused && !isFocused) soundEffects.playMinorButton()
                // The stored flag is updated after the comparison, so the sound plays only on a
                // change from unfocused to focused; repeated focus events while the row stays
                // focused are silent.
                isFocused = state.isFocused
            }
            .focusScaleModifier(isFocused)
            .background(containerColor, menuShape)
            .clFocusIndicator(menuShape, isFocused)
            .clip(menuShape)
            .clActivateOnA(onClickWithSound)
            .clickable(onClick = onClickWithSound)
            .semantics(mergeDescendants = true) { selected = isSelected }
            .padding(PaddingValues(8.dp)),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediaTypeThumbnail(value, isHighlighted, 48f)
        Column {
            Text(
                label,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (isSelected) {
                    MaterialTheme.typography.labelLargeEmphasized
                } else {
                    MaterialTheme.typography.labelLarge
                },
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The check icon and the status text both depend only on whether this type has
                // content; the status text picks one of two string resources on that same test.
                val hasValue = value != null
                if (hasValue) {
                    Icon(
                        Icons.Filled.Check,
                        null,
                        Modifier.size(14.dp).padding(end = 2.dp),
                        tint = contentColor,
                    )
                }
                Text(
                    stringResource(if (hasValue) 2131888891 else 2131887350),
                    color = contentColor.copy(alpha = ClTheme.tokens.alphas.secondary),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * A 48 dp tall chip with the same focus, sound and click wiring as MediaTypeCard. It differs in
 * three ways: its corners morph between two theme shapes as selection changes, its label is
 * limited to one line, and the label is exposed as the merged content description. The test tag
 * includes the enum name so tests can find each chip.
 */
@Composable
fun ShortcutMediaTypeChip(
    value: Any?,
    alias: ImageType,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val soundEffects = LocalSoundEffects.current
    val label = stringResource(alias.imageTypeStringRes())
    val colors = MaterialTheme.colorScheme
    val motion = rememberClMotion()
    var isFocused by remember { mutableStateOf(false) }
    // Runs from 0 to 1 when the chip becomes selected and back again when it is deselected. The
    // value feeds lerpCornerShape on each frame, so at 0.5 every corner radius is halfway between
    // the large and extraLarge shapes.
    val cornerProgress by animateFloatAsState(
        if (isSelected) 1f else 0f,
        motion.effectsSpec(ClMotionSpeed.Default),
        label = "mediaTypeCorner",
    )
    val chipShape = lerpCornerShape(MaterialTheme.shapes.large, MaterialTheme.shapes.extraLarge, cornerProgress)
    val containerColor by animateColorAsState(
        if (isSelected) colors.secondaryContainer else colors.surfaceContainerHighest,
        motion.effectsSpec(ClMotionSpeed.Default),
        label = "mediaTypeContainer",
    )
    val contentColor = if (isSelected) colors.onSecondaryContainer else colors.onSurface
    val onClickWithSound = {
        soundEffects.playClick()
        onClick()
    }
    Row(
        modifier = modifier
            .testTag("mediaTypeChip-" + alias.name)
            .height(48.dp)
            .widthIn(min = 48.dp)
            .onFocusChanged { state ->
                if (state.isFocused && !isFocused) soundEffects.playMinorButton()
                isFocused = state.isFocused
            }
            .focusScaleModifier(isFocused)
            .background(containerColor, chipShape)
            .clFocusIndicator(chipShape, isFocused)
            .clip(chipShape)
            .clActivateOnA(onClickWithSound)
            .clickable(onClick = onClickWithSound)
            .semantics(mergeDescendants = true) {
                selected = isSelected
                contentDescription = label
            }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediaTypeThumbnail(value, isHighlighted, 32f)
        Text(
            label,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (isSelected) {
                MaterialTheme.typography.labelLargeEmphasized
            } else {
                MaterialTheme.typography.labelLarge
            },
        )
    }
}

/**
 * Lays the chips out in one horizontally scrollable row. viewportWidthPx must be the visible width
 * in pixels, because the scroll math compares chip ranges against it.
 */
@Composable
fun ScrollingMediaTypeChips(
    assetOrder: List<ImageType>,
    contents: Map<ImageType, Any?>,
    selectedAssetType: ImageType,
    highlightedAssetType: ImageType?,
    onSelectAssetType: (ImageType) -> Unit,
    edgePadding: Dp,
    viewportWidthPx: Int,
) {
    val scrollState = rememberScrollState()
    val edgePaddingPx = with(LocalDensity.current) { edgePadding.roundToPx() }
    // Horizontal pixel range of each chip within the scrolled content.
    val chipRanges = remember(assetOrder) { mutableStateMapOf<ImageType, IntRange>() }
    // Read during composition so the effect below restarts once the selected chip has been
    // measured. The value is null until that chip has been laid out.
    val selectedRange = chipRanges[selectedAssetType]
    var initialScrollDone by remember { mutableStateOf(false) }

    // Keeps the selected chip inside the viewport: the first adjustment jumps, later ones animate.
    LaunchedEffect(selectedAssetType, selectedRange, viewportWidthPx) {
        // Leaves before initialScrollDone is set, so the first adjustment that actually runs still
        // jumps instead of animating.
        val range = selectedRange ?: return@LaunchedEffect
        val scroll = scrollState.value
        val start = range.first - edgePaddingPx
        // Scrolls only as far as needed. With an edge padding of 30, a range of 400..520, a
        // viewport of 300 and a scroll of 0: start 370 is not below 0, end 550 exceeds 300, so the
        // target is 250. At a scroll of 500 instead, start 370 is below 500, so the target is 370.
        // coerceAtLeast keeps the first chip from producing a negative target.
        val target = if (start < scroll) {
            start.coerceAtLeast(0)
        } else {
            val end = range.last + edgePaddingPx
            if (end > scroll + viewportWidthPx) end - viewportWidthPx else null
        }
        if (target != null) {
            if (initialScrollDone) {
                scrollState.animateScrollTo(target)
            } else {
                // Scrolling by the difference moves the strip at once, so the row opens already
                // showing the selection without a visible animation.
                scrollState.scrollBy((target - scrollState.value).toFloat())
            }
        }
        // Set even when no scroll was needed, so any later change of selection or width animates.
        initialScrollDone = true
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("mediaTypeScroll")
            .horizontalScroll(scrollState)
            .padding(horizontal = edgePadding, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(ClFocusTokens.focusInset),
    ) {
        // Chips appear in assetOrder; contents may lack a key, which makes that chip's value null.
        for (assetType in assetOrder) {
            ShortcutMediaTypeChip(
                value = contents[assetType],
                alias = assetType,
                isSelected = assetType == selectedAssetType,
                isHighlighted = assetType == highlightedAssetType,
                onClick = { onSelectAssetType(assetType) },
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    val left = coordinates.positionInParent().x.roundToInt() + edgePaddingPx
                    // Writing to the state map recomposes the strip, so a freshly measured
                    // selected chip restarts the effect above.
                    chipRanges[assetType] = left..(left + coordinates.size.width)
                },
            )
        }
    }
}

/**
 * Shows a header over a lazy list of cards that takes the remaining height through weight. Items
 * are keyed by the type itself, so per-card state such as focus follows its type when the order
 * changes. LazyColumn rejects duplicate keys, so assetOrder must not repeat a type.
 */
@Composable
fun ShortcutMediaTypeColumn(
    assetOrder: List<ImageType>,
    contents: Map<ImageType, Any?>,
    selectedAssetType: ImageType,
    highlightedAssetType: ImageType?,
    onSelect: (ImageType) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.testTag("mediaTypeColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            stringResource(2131888890),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLargeEmphasized,
        )
        BoxWithConstraints(Modifier.weight(1f)) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(assetOrder, key = { it }) { assetType ->
                    MediaTypeCard(
                        value = contents[assetType],
                        assetType = assetType,
                        isSelected = assetType == selectedAssetType,
                        isHighlighted = assetType == highlightedAssetType,
                        onClick = { onSelect(assetType) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
fun ShortcutMediaTypeRow(
    assetOrder: List<ImageType>,
    contents: Map<ImageType, Any?>,
    selectedAssetType: ImageType,
    highlightedAssetType: ImageType?,
    onSelect: (ImageType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The constraints supply the maximum width in pixels as the viewport width for
    // ScrollingMediaTypeChips, with a fixed 12 dp edge padding.
    BoxWithConstraints(modifier.fillMaxWidth().testTag("mediaTypeRow")) {
        ScrollingMediaTypeChips(
            assetOrder = assetOrder,
            contents = contents,
            selectedAssetType = selectedAssetType,
            highlightedAssetType = highlightedAssetType,
            onSelectAssetType = onSelect,
            edgePadding = 12.dp,
            viewportWidthPx = constraints.maxWidth,
        )
    }
}

/** A rounded shape whose corner radii lie [fraction] of the way from [start]'s to [stop]'s. */
internal fun lerpCornerShape(start: CornerBasedShape, stop: CornerBasedShape, fraction: Float): Shape = object : Shape {
    // Each corner size is resolved against the actual size and density before interpolating,
    // because a CornerSize may be a percentage rather than a fixed value.
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Builds a circular corner radius that lies fraction of the way between the two resolved
        // sizes. For example, 16 px and 28 px at a fraction of 0.25 give 19 px.
        fun radius(a: androidx.compose.foundation.shape.CornerSize, b: androidx.compose.foundation.shape.CornerSize) =
            CornerRadius(lerp(a.toPx(size, density), b.toPx(size, density), fraction))
        return Outline.Rounded(
            RoundRect(
                size.toRect(),
                topLeft = radius(start.topStart, stop.topStart),
                topRight = radius(start.topEnd, stop.topEnd),
                bottomRight = radius(start.bottomEnd, stop.bottomEnd),
                bottomLeft = radius(start.bottomStart, stop.bottomStart),
            )
        )
    }
}
