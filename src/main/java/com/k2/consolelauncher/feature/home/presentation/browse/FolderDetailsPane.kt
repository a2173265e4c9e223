/*
 * Draws a folder's full-screen backdrop image or video behind the details pane. drawFolderBackdrop
 * caches the most recent loaded details, animates between them with the pane transition, and hands
 * the backdrop art from buildHeaderArt to renderBackground. renderBackground forwards it to
 * BackgroundImage with a fit and a video volume.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.presentation.components.BackgroundImage
import com.k2.consolelauncher.core.presentation.components.VideoOptions
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.buildHeaderArt
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.rememberBackgroundFit
import com.k2.consolelauncher.ui.theme.rememberClMotion
import unnamed.AnimatedContent
import unnamed.BoxWithConstraints
import androidx.compose.ui.Modifier
import unnamed.PaneTransition
import unnamed.fillMaxSize
import unnamed.testTag

/**
 * The alpha argument becomes the video volume, so with the default 0f any video plays silent.
 */
@Composable
fun renderBackground(
    model: ImageModel,
    modifier: Modifier,
    fit: BackgroundFit? = BackgroundFit.Fill,
    alpha: Float = 0f,
) {
    BackgroundImage(
        value = model.request,
        fit = fit,
        modifier = modifier,
        video = VideoOptions(volume = alpha),
    )
}

/** Full-screen backdrop for the folder's details. */
@Composable
fun drawFolderBackdrop(
    details: FolderGameDetails?,
    color: Long,
    style: BrowseListStyle,
    modifier: Modifier = Modifier,
    transition: PaneTransition,
    alpha: Float,
) {
    val motion = rememberClMotion()
    val fit = rememberBackgroundFit(MediaScreen.Folder)
    // Keeps the last loaded details on screen while newer ones are still loading.
    val lastShown = remember { arrayOf<FolderGameDetails?>(details) }
    // A null details clears the backdrop and a loaded one replaces it. Details that are still
    // loading leave the previous value, so the old art stays up until the new load finishes.
    if (details == null || details.loaded) {
        lastShown[0] = details
    }
    BoxWithConstraints(modifier.fillMaxSize().testTag("folderBackdrop")) {
        AnimatedContent(
            targetState = lastShown[0],
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { transition.contentTransform(motion) },
            label = "folderBackdrop",
        ) { shown ->
            val backdrop = shown?.buildHeaderArt()?.backdrop
            // Details without backdrop art render an empty frame.
            if (backdrop != null) {
                renderBackground(backdrop, Modifier.fillMaxSize(), fit, alpha)
            }
        }
    }
}
