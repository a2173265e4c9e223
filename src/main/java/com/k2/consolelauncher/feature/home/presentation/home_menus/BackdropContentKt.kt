/*
 * Builds a launcher home screen: a full-size background is drawn first, with a column on top
 * holding a top bar, a horizontal shelf, a title area and a hub panel. BackdropContent computes
 * one BackdropMetrics value from the current layout and tile scale, and passes it to both the
 * title artwork and the hub content so their sizes agree. A remembered focus requester ties the
 * shelf to the top bar, so moving focus up out of the shelf lands on the bar. BackdropHubPanel
 * cross-fades between hubs, and BackdropImage shows either the title artwork or a text plate.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.feature.home.domain.BackdropHub
import com.k2.consolelauncher.feature.home.domain.BackdropShade
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion

@Composable
internal fun BackdropContent(
    topBarModel: () -> Unit,
    topViewState: TopViewState,
    topBarEnabled: Boolean,
    dockState: DockState,
    title: String?,
    titleImage: ImageModel?,
    hub: BackdropHub,
    background: @Composable () -> Unit,
    shelf: @Composable (Modifier) -> Unit,
    hubContent: @Composable (BackdropHub, BackdropMetrics) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    titleKey: Any?,
    titleVisible: Boolean,
    shade: BackdropShade,
    tileScale: Float,
) {
    val layout = LocalClLayout.current
    // The metrics follow the layout and tileScale, so a scale change resizes the shelf height,
    // title art bounds and hub content together.
    val metrics = metricsFor(layout, tileScale)
    // Remembering the requester keeps one instance across recompositions; the top bar attaches it
    // and the shelf's focusProperties points up at it, so both must receive this same object.
    val topBarFocusRequester = remember { FocusRequester() }
    Box(modifier = modifier.fillMaxSize()) {
        background()
        Modifier.backdropShade(shade)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
        ) {
            // Half of the section spacing sits above the top bar, while the full edgeBottom
            // spacing closes the column at the bottom.
            Spacer(Modifier.height(layout.sectionSpacing / 2))
            BackdropTopBar(
                topBarModel,
                topViewState,
                topBarEnabled,
                dockState,
                Modifier,
                topBarFocusRequester,
            )
            Spacer(Modifier.height(10.dp))
            // Shelf height leaves room for the focus outline above and below the tiles.
            shelf(
                Modifier
                    .fillMaxWidth()
                    .height(ClFocusTokens.scaledSize(metrics.selectedTile.value).dp * 2 + metrics.selectedTile)
                    .focusProperties { up = topBarFocusRequester }
                    .focusGroup(),
            )
            // weight(1f) gives this box all the height left over after the top bar, shelf and hub
            // panel. The title is therefore pinned to the bottom-left of the gap, just above the
            // hub panel.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag("titleSpace")
                    .padding(start = layout.rowStart, bottom = layout.edgeBottom),
                contentAlignment = Alignment.BottomStart,
            ) {
                // A null title produces a null item, which BackdropSwap receives in place of a
                // title.
                val titleItem = if (title != null) BackdropTitleItem(title, titleImage) else null
                // The key lambda ignores the item and always returns titleKey, so the swap is
                // driven by the key the caller supplies rather than by the title text or image.
                BackdropSwap(titleItem, { _ -> titleKey }, titleVisible, Modifier) { item ->
                    BackdropImage(item.title, item.logo, metrics)
                }
            }
            BackdropHubPanel(hub, hubContent, metrics)
            Spacer(Modifier.height(layout.edgeBottom))
        }
    }
}

@Composable
internal fun BackdropHubPanel(
    hub: BackdropHub,
    content: @Composable (BackdropHub, BackdropMetrics) -> Unit,
    metrics: BackdropMetrics,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    val motion = rememberClMotion()
    AnimatedContent(
        targetState = hub,
        modifier = modifier.fillMaxWidth(),
        transitionSpec = {
            fadeIn(motion.effectsSpec()) togetherWith fadeOut(motion.effectsSpec())
        },
        contentAlignment = Alignment.BottomStart,
        label = "backdrop-hub",
        contentKey = { it::class },
    ) { targetHub ->
        Box(Modifier.padding(start = layout.rowStart)) {
            // The caller's content receives the hub being shown, which may differ from the current
            // hub while the fade-out is still running.
            content(targetHub, metrics)
        }
    }
}

@Composable
internal fun BackdropImage(
    title: String,
    image: ImageModel?,
    metrics: BackdropMetrics,
) {
    val maxArtWidth = metrics.titleWidth
    val maxArtHeight = metrics.logoHeight
    val layout = LocalClLayout.current
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.Start,
    ) {
        if (image != null) {
            // The image fills the available height but is capped by logoHeight and titleWidth.
            // ContentScale.Fit keeps its aspect ratio inside those bounds.
            CLImage(
                image.request,
                Modifier
                    .fillMaxHeight()
                    .heightIn(max = maxArtHeight)
                    .widthIn(max = maxArtWidth),
                ContentScale.Fit,
                title,
                null,
            )
        } else {
            // Without artwork the title is shown as text on a chrome-coloured plate.
            val titleStyle = if (layout.windowClass == ClHeightClass.Compact) {
                MaterialTheme.typography.headlineSmall
            } else {
                MaterialTheme.typography.displaySmall
            }
            // The plate may grow 120dp wider and twice as tall as the artwork bounds; for example,
            // a 400dp titleWidth allows a plate up to 520dp wide.
            Surface(
                modifier = Modifier
                    .widthIn(max = maxArtWidth + 120.dp)
                    .heightIn(max = maxArtHeight * 2),
                shape = MaterialTheme.shapes.extraLarge,
                color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chrome).fill.copy(alpha = 0.94f),
            ) {
                Text(text = title, style = titleStyle)
            }
        }
    }
}
