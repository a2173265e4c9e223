/*
 * Shows the folder title as a hero heading in the details pane. renderFolderHero keeps the last
 * loaded details in a remembered slot and feeds it to AnimatedContent. renderFolderHeroTitle then
 * lays that title out at the bottom start of the area.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.ui.theme.rememberClMotion
import unnamed.Alignment
import unnamed.AnimatedContent
import unnamed.Box
import unnamed.BoxWithConstraints
import unnamed.Dp
import unnamed.LocalThemeValues
import androidx.compose.ui.Modifier
import unnamed.PaneTransition
import unnamed.Text
import unnamed.TextOverflow
import unnamed.dp
import unnamed.fillMaxSize
import unnamed.padding
import unnamed.testTag

/**
 * The hero title for the details pane. Keeps showing the last loaded details while newer ones
 * are still loading and animates between them.
 */
@Composable
fun renderFolderHero(
    details: FolderGameDetails?,
    modifier: Modifier,
    transition: PaneTransition,
    startPadding: Dp,
) {
    val motion = rememberClMotion()
    val lastShown = remember {
        // Unlike the updates below, the initial value drops details that are not yet loaded. The
        // first frame therefore shows no title instead of the unloaded details' title.
        arrayOf<FolderGameDetails?>(if (details != null && details.loaded) details else null)
    }
    if (details == null || details.loaded) {
        lastShown[0] = details
    }

    Box(modifier.testTag("folderHero")) {
        // Keying content by title means a change to other fields under the same title swaps the
        // content without running the transition.
        AnimatedContent(
            targetState = lastShown[0],
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { transition.contentTransform(motion) },
            label = "folderHero",
            contentKey = { it?.title },
        ) { shown ->
            renderFolderHeroTitle(shown, startPadding)
        }
    }
}

@Composable
fun renderFolderHeroTitle(details: FolderGameDetails?, startPadding: Dp) {
    val colors = LocalThemeValues.current.colors
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = startPadding, top = 8.dp, end = 24.dp, bottom = 8.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Null details still take up the padded box but draw no text.
        if (details != null) {
            Text(
                text = details.title,
                color = colors.titleText,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
