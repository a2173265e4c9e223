package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import unnamed.VideoScale
import unnamed.VideoSurface

@Composable
fun SharedVideoPlayer.render(
    modifier: Modifier = Modifier
) {
    // Reading player.value here makes the surface recompose when the player instance changes.
    val p = player.value

    VideoSurface(
        p,
        modifier.fillMaxSize(),
        2,
        VideoScale.standard
    ) {}
}

@Composable
fun rememberSharedVideoPlayer(): SharedVideoPlayer {
    val context = LocalContext.current
    // remember keeps one player across recompositions; without it each recomposition would build
    // and leak a new instance.
    val sp = remember { SharedVideoPlayer(context) }

    // Keyed on sp, so release runs once when this leaves composition, after which the player must
    // not be reused.
    DisposableEffect(sp) {
        onDispose {
            sp.release()
        }
    }

    return sp
}
