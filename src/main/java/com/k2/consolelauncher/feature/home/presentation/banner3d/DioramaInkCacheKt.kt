/*
 * Supplies the ink for a live scene as a DioramaInkState. A null scene is Known(null) at once.
 * Frame-source hosts and previews compute the ink synchronously and remember it per scene. Other
 * hosts report Measuring first and switch to Known when the background measurement finishes.
 */
package com.k2.consolelauncher.feature.home.presentation.banner3d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.shortcuts.domain.LiveScene
import kotlinx.coroutines.withContext
import unnamed.b82

@Composable
fun rememberDioramaInk(scene: LiveScene?): DioramaInkState {
  if (scene == null) return DioramaInkState.Known(null)
  // Frame-source hosts and previews measure the ink on the spot; elsewhere it is measured asynchronously.
  val z: Boolean = if (LocalBannerFrameSource.current != null) true else LocalInspectionMode.current
  if (z) return remember(scene) { DioramaInkState.Known(DioramaInkCache.inkFor(scene)) }
  // A new scene relaunches the measurement, but the state itself is not reset, so the previous
  // Known value stays until the new one arrives.
  val state by produceState<DioramaInkState>(DioramaInkState.Measuring, scene) {
      value = DioramaInkState.Known(withContext(b82.a) { DioramaInkCache.inkFor(scene) })
    }
  return state
}
