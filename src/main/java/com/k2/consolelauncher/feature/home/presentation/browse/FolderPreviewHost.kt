/*
 * Decides which video the selected game may play, drives the shared player through a
 * TopVideoController and renders FolderListPreview. A path is chosen only when video isn't
 * suppressed, details exist and are loaded, and the plan allows video. After each composition the
 * controller gets that path with the lifecycle state. It is reset when it leaves.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.presentation.components.sharedVideoPlayer
import com.k2.consolelauncher.feature.home.domain.TopVideoController
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails
import com.k2.consolelauncher.feature.home.presentation.folderPreviewPlan
import com.k2.consolelauncher.ui.theme.LocalReducedMotion

/**
 * The preview pane's atom: picks which video the selection may play, drives it through a
 * [TopVideoController] (reset when it leaves the composition), and renders through [FolderListPreview].
 */
@Composable
fun renderFolderPreviewHost(
    details: FolderGameDetails?,
    suppressVideo: Boolean,
    pick: SlotPick,
    modifier: Modifier,
    content: @Composable () -> Unit,
    armed: Boolean,
) {
    val reduced = LocalReducedMotion.current
    val shownVideoPath: String? =
        if (!suppressVideo && details != null) {
            // The plan depends on reduced motion, so under reduced motion the plan may exclude
            // video and shownVideoPath stays null.
            val plan = folderPreviewPlan(details, pick, reduced)
            (if (details.loaded && plan.video) details else null)?.videoPath
        } else {
            null
        }
    val player = sharedVideoPlayer()
    val scope = rememberCoroutineScope()
    // Keyed on the player, so a new shared player instance gets a new controller.
    val videos = remember(player) { TopVideoController(scope = scope, delayMillis = 600, player = player) }
    // This also resets the old controller whenever the key changes.
    DisposableEffect(videos) { onDispose { videos.reset() } }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val lifecycleState by lifecycle.currentStateFlow.collectAsState()
    // SideEffect runs after every successful composition, so the controller always sees the latest
    // path and lifecycle state.
    SideEffect { videos.update(shownVideoPath, lifecycleState) }
    val liveState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    FolderListPreview(
        details,
        suppressVideo,
        modifier,
        pick,
        player,
        shownVideoPath,
        content,
        !reduced && liveState.isAtLeast(Lifecycle.State.STARTED),
        armed,
    )
}
