/*
 * Draws a paged launcher grid: a horizontal pager of three-column grids with a page arrow on each
 * side. GridMenu gathers injected services and skin state, cuts the view model's view states into
 * pages of iconsPerPage items, and passes each page's slice to LaunchableView. GridArrow draws
 * either a skin image file with an optional tint filter in the theme's primary color, or a
 * built-in vector arrow. A launched effect moves the pager to the page holding the selected
 * shortcut, and arrow clicks animate one page back or forward in a coroutine. Cell counts per page
 * are kept across recompositions in a map keyed by page index.
 */
@file:JvmName("GridMenuKt")

package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil3.compose.AsyncImage
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.data.UiSkinSlot
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutDialogState
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.LaunchableView
import com.k2.consolelauncher.shortcuts.presentation.launchableViewBackgroundFile
import com.k2.consolelauncher.shortcuts.presentation.launchableViewBackgroundTint
import com.k2.consolelauncher.shortcuts.presentation.launchableViewBackgroundTintMode
import com.k2.consolelauncher.shortcuts.presentation.selectedLaunchableViewBackgroundFile
import com.k2.consolelauncher.shortcuts.presentation.selectedLaunchableViewBackgroundTint
import com.k2.consolelauncher.ui.theme.Percentages
import java.io.File
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.math.ceil

/**
 * Draws one page arrow; enabled controls both the dimming and whether clicks are accepted, so a
 * disabled arrow stays visible but inert.
 */
@Composable
fun GridArrow(
    isLeft: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    image: File?,
    imageTint: Float?,
    imageTintMode: NinePatchTintMode,
    onClick: () -> Unit
) {
    // The computed size is clamped so the tap target stays usable: a computed 40dp becomes 60dp,
    // and 200dp becomes 150dp.
    val imageSize = Percentages(12).getHeightDp().coerceIn(60.dp, 150.dp)

    // A resolved skin file takes priority; with no file the code falls back to a Material vector
    // icon.
    if (image != null) {
        val primaryTint = MaterialTheme.colorScheme.primary
        // A null or non-positive tint amount yields a null filter, so the skin image draws with
        // its own colors.
        val tintFilter = imageTint
            ?.takeIf { it > 0f }
            ?.let { amount ->
                when (imageTintMode) {
                    // SrcAtop only colors pixels the image already covers, and the amount becomes
                    // the tint's alpha, so 0.5 gives a half-strength overlay.
                    NinePatchTintMode.Multiply ->
                        ColorFilter.tint(primaryTint.copy(alpha = amount), BlendMode.SrcAtop)
                    // Each pixel is reduced to luminance with the Rec. 709 weights, then each
                    // channel is scaled by a factor between 1 and the primary component. For
                    // example, amount 0.5 and primary red 0.8 give inv 0.5 and cr = 0.4 + 0.5 =
                    // 0.9. Amount 1 gives the pure primary factor, and the last row passes alpha
                    // through unchanged.
                    NinePatchTintMode.Blend -> {
                        val inv = 1f - amount
                        val cr = primaryTint.red * amount + inv
                        val cg = primaryTint.green * amount + inv
                        val cb = primaryTint.blue * amount + inv
                        ColorFilter.colorMatrix(
                            ColorMatrix(
                                floatArrayOf(
                                    cr * 0.2126f, cr * 0.7152f, cr * 0.0722f, 0f, 0f,
                                    cg * 0.2126f, cg * 0.7152f, cg * 0.0722f, 0f, 0f,
                                    cb * 0.2126f, cb * 0.7152f, cb * 0.0722f, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                                )
                            )
                        )
                    }
                    // Strength is capped at 55 percent of the amount, and the offset column lifts
                    // dark pixels toward the primary color. With amount 1, strength is 0.55 and
                    // the offset is 0.45 × 255 = 114.75. A black pixel's red channel becomes red ×
                    // 114.75, and a white pixel's becomes red × 0.55 × 255 + red × 114.75 = red ×
                    // 255.
                    NinePatchTintMode.Over -> {
                        val strength = amount * 0.55f
                        val r = primaryTint.red * strength
                        val g = primaryTint.green * strength
                        val b = primaryTint.blue * strength
                        val offset = (1f - strength) * 255f
                        ColorFilter.colorMatrix(
                            ColorMatrix(
                                floatArrayOf(
                                    r * 0.2126f, r * 0.7152f, r * 0.0722f, 0f, primaryTint.red * offset,
                                    g * 0.2126f, g * 0.7152f, g * 0.0722f, 0f, primaryTint.green * offset,
                                    b * 0.2126f, b * 0.7152f, b * 0.0722f, 0f, primaryTint.blue * offset,
                                    0f, 0f, 0f, 1f, 0f
                                )
                            )
                        )
                    }
                }
            }
        // Disabled arrows are drawn at 30 percent alpha, and their clicks are turned off.
        AsyncImage(
            model = image,
            contentDescription = "Arrow Icon",
            modifier = modifier
                .size(imageSize)
                .alpha(if (enabled) 1f else 0.3f)
                .clickable(enabled = enabled, onClick = onClick),
            contentScale = ContentScale.Fit,
            colorFilter = tintFilter
        )
    } else {
        // The AutoMirrored icons flip in right-to-left layouts, so left stays the previous-page
        // side.
        val arrowImage = if (isLeft) Icons.AutoMirrored.Rounded.KeyboardArrowLeft
                         else Icons.AutoMirrored.Rounded.KeyboardArrowRight
        // This branch dims through the icon tint's alpha instead of an alpha modifier.
        val tintColor = if (enabled) MaterialTheme.colorScheme.onSurface
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
        Icon(
            imageVector = arrowImage,
            contentDescription = "Arrow Icon",
            modifier = modifier.size(imageSize).clickable(enabled = enabled, onClick = onClick),
            tint = tintColor
        )
    }
}

/**
 * Lays out the arrows and pager, tracks the selected icon, and routes taps to vibration and the
 * view model's onLaunch.
 */
@Composable
fun GridMenu(
    viewModel: MainScreenScreenModel,
) {
    val soundEffectsPlayer: SoundEffectsPlayer = koinInject()
    val vibrate: Vibrate = koinInject()
    val appState: AppState = koinInject()

    val settingsRepository: SettingsRepository = koinInject()
    val appearanceState by settingsRepository.appearanceState.collectAsState()
    val uiSkinDownloader: UiSkinDownloader = koinInject()
    val uiSkinProgress by uiSkinDownloader.progressCountFlow.collectAsState()
    val launchableView = launchableViewBackgroundFile()
    val launchableViewTint = launchableViewBackgroundTint()
    val launchableViewTintMode = launchableViewBackgroundTintMode()
    val selectedShortcutBg = selectedLaunchableViewBackgroundFile()
    val selectedShortcutBgTint = selectedLaunchableViewBackgroundTint()
    // This is keyed on the pack and the download progress, so the scale is read again once a
    // pack's download advances.
    val iconScale = remember(appearanceState.uiSkinPack, uiSkinProgress) {
        uiSkinDownloader.getPackScale(appearanceState.uiSkinPack)
    }

    val arrowSkinDownloader: UiSkinDownloader = koinInject()
    val arrowSettingsRepository: SettingsRepository = koinInject()
    val arrowAppearanceState by arrowSettingsRepository.appearanceState.collectAsState()
    val arrowSkinProgress by arrowSkinDownloader.progressCountFlow.collectAsState()
    // Both arrow files are resolved together and cached under the same keys; a null entry makes
    // GridArrow draw the vector icon for that side.
    val uiSkinSlots = remember(arrowAppearanceState.uiSkinPack, arrowSkinProgress) {
        val leftFile = arrowSkinDownloader.resolveSlotFile(arrowAppearanceState.uiSkinPack, UiSkinSlot.GridArrowLeft)
        val rightFile = arrowSkinDownloader.resolveSlotFile(arrowAppearanceState.uiSkinPack, UiSkinSlot.GridArrowRight)
        Pair(leftFile, rightFile)
    }
    val leftArrowImage = uiSkinSlots.first
    val rightArrowImage = uiSkinSlots.second

    // Reading uiState.value below subscribes this composable, so a new viewStates list recomputes
    // the pages.
    val uiState = viewModel.uiState.collectAsState()

    // The arrows take a bounded share of the width on each side of the grid.
    val sideWidth = Percentages(15)
        .getWidthDp()
        .coerceIn(40.dp, 125.dp)
    // The same spacing is used between columns and between rows.
    val columnSpacing = 12.dp
    // Applied to the pager as bottom padding, so the last grid row clears the navigation bar.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    val navigator = LocalNavigator.currentOrThrow
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    // 21 icons per page fills seven rows of the three-column grid.
    val iconsPerPage = remember { mutableStateOf(21) }

    val viewStatesPaged = uiState.value.viewStates
    // With 0 items the count is still 1 page, 21 items give 1 page, and 22 give ceil(1.05) = 2
    // pages.
    val pageCount = ceil(viewStatesPaged.size / iconsPerPage.value.toFloat())
        .toInt()
        .coerceAtLeast(1)
    val shortcutDialogState =
        remember { mutableStateOf<ShortcutDialogState>(ShortcutDialogState.None) }
    // The lambda reads pageCount on each query, so the pager sees the latest count after
    // recomposition.
    val pagerState = rememberPagerState(pageCount = { pageCount })
    // This is a plain map, not snapshot state, so writing to it does not trigger recomposition.
    val paddedIndices = remember { mutableMapOf<Int, Int>() }
    // Set true only while the effect below scrolls the pager programmatically, and reset
    // afterwards.
    val pagingDialogState = remember { mutableStateOf(false) }
    // Holds the global index of the last tapped icon, which drives the selected background.
    val selectedIconIndex = remember { mutableStateOf<Int?>(null) }

    val selectedShortcutId: ShortcutId? = viewModel.selectedShortcutId
    // The effect restarts when the selection, the list or the page size changes, and a restart
    // cancels any scroll still running.
    LaunchedEffect(selectedShortcutId, viewStatesPaged, iconsPerPage.value) {
        // Moves the pager to the page that holds the selected shortcut
        val selectedIndex = viewStatesPaged.indexOfFirst { viewModel.isSelected(it) }
        if (selectedIndex >= 0) {
            pagingDialogState.value = true
            // Integer division picks the page; for example index 45 with 21 per page is page 2,
            // the third page.
            pagerState.scrollToPage(selectedIndex / iconsPerPage.value)
            pagingDialogState.value = false
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The side boxes pin to the parent edges, and the pager fills the space between them.
        val (leftArrow, grid, rightArrow) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(leftArrow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // The arrow column has a fixed width and stretches to the layout's full
                    // height.
                    width = Dimension.value(sideWidth)
                    height = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.Center
        ) {
            GridArrow(
                true, Modifier, pagerState.currentPage > 0,
                leftArrowImage, launchableViewTint, launchableViewTintMode,
            ) {
                coroutineScope.launch {
                    // The clamp keeps the target at page 0 or above, even if a click arrives on
                    // the first page.
                    val previousIndex = (pagerState.currentPage - 1).coerceIn(0, pageCount - 1)
                    pagerState.animateScrollToPage(previousIndex)
                }
            }
        }
        // The pager's width and height are filled to the constraints between the two arrow
        // columns.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .constrainAs(grid) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(leftArrow.end)
                    end.linkTo(rightArrow.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(bottom = bottomInset)
        ) { page ->
            val columns = 3
            // Page 1 with 21 per page drops 21 and takes 21, covering list indices 21 to 41; the
            // last page may be shorter.
            val pageViewStates = viewStatesPaged
                .drop(iconsPerPage.value * page)
                .take(iconsPerPage.value)
            // The item count for a page is cached by page index and only grows, so later removals
            // on that page do not shrink its cell count; cells beyond the current list then stay
            // blank through getOrNull.
            var paddedLinksState = paddedIndices[page]
            if (paddedLinksState == null || paddedLinksState < pageViewStates.size) {
                paddedLinksState = pageViewStates.size
                paddedIndices[page] = paddedLinksState
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(columnSpacing),
                verticalArrangement = Arrangement.spacedBy(columnSpacing),
            ) {
                // The cell count comes from the cached value, not the slice size, so the grid
                // keeps its layout after items leave the page.
                items(paddedLinksState) { i ->
                    val viewState = pageViewStates.getOrNull(i)
                    // Cells past the end of the page stay blank
                    if (viewState != null) {
                        // This maps the cell back to its position in the full list; for example
                        // page 2, cell 4 gives 2 × 21 + 4 = 46.
                        val globalIndex = iconsPerPage.value * page + i
                        // A tap vibrates first, then records the selection, then asks the view
                        // model to launch that view state.
                        LaunchableView(
                            viewState = viewState,
                            isSelected = selectedIconIndex.value == globalIndex,
                            background = launchableView,
                            backgroundTint = launchableViewTint,
                            tintMode = launchableViewTintMode,
                            selectedBackground = selectedShortcutBg,
                            selectedBackgroundTint = selectedShortcutBgTint,
                            onClick = {
                                vibrate()
                                selectedIconIndex.value = globalIndex
                                viewModel.onLaunch(navigator, view, viewState)
                            },
                        )
                    }
                }
            }
        }
        // Mirrors the left column, pinned to the parent's end edge.
        Box(
            modifier = Modifier
                .constrainAs(rightArrow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.value(sideWidth)
                    height = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.Center
        ) {
            // The right arrow is enabled until the last page; with a single page both arrows are
            // disabled.
            GridArrow(
                false, Modifier, pagerState.currentPage < pageCount - 1,
                rightArrowImage, launchableViewTint, launchableViewTintMode,
            ) {
                coroutineScope.launch {
                    // The clamp keeps the target at or below the last page index.
                    val nextIndex = (pagerState.currentPage + 1).coerceIn(0, pageCount - 1)
                    pagerState.animateScrollToPage(nextIndex)
                }
            }
        }
    }
}
