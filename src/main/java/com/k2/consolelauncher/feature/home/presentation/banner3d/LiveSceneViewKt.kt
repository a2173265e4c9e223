/*
 * Shows a live scene over its still image, with a render path chosen by whether
 * LocalBannerFrameSource provides a frame source. With a source, the banner is loaded directly and
 * drawn by BannerFrame. Without one, a Banner3dController drives Banner3dSurface. In both paths,
 * SceneStillImage fades the still out only once the banner can be shown.
 */
package com.k2.consolelauncher.feature.home.presentation.banner3d

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.dsmeta.diorama.Banner
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion

@Composable
fun LiveSceneView(model: ImageModel, contentDescription: String, reduceMotion: Boolean, modifier: Modifier, preload: Boolean = true) {
  val scene = model.scene
  Box(modifier = modifier) {
      val source = LocalBannerFrameSource.current
      if (source != null) {
        // A frame source draws the banner itself; the still stays until a banner is loaded.
        val banner: Banner? = remember(scene, preload) {
            // Loading runs during composition and is redone only when scene or preload changes;
            // with preload off, nothing is loaded.
            if (scene != null && preload) BannerSceneLoader.loadBanner(scene) else null
          }
        // Each loaded banner is released when it leaves composition or is replaced by a banner for
        // new keys.
        DisposableEffect(banner) {
            onDispose {
              banner?.release()
            }
          }
        SceneStillImage(image = model, visible = !preload || banner == null, contentDescription = contentDescription)
        if (banner != null) {
          BannerFrame(banner, source, reduceMotion, Modifier.aspectRatio(model.aspectRatio))
        }
      } else {
        // Passing null when preload is off keeps banner null, so only the still shows.
        val banner: Banner? = rememberBannerScene(if (preload) scene else null)
        // There is one controller per banner instance, and controller is null exactly when banner
        // is null.
        val controller: Banner3dController? = if (banner != null) remember(banner) { Banner3dController(banner) } else null
        val sceneReady: Boolean = banner != null
        val bannerReady: Boolean = controller != null && controller.ready.value
        val bannerFailed: Boolean = controller != null && controller.failed.value
        // The still covers the 3D surface until it is ready, and replaces it if it failed.
        SceneStillImage(image = model, visible = !sceneReady || !bannerReady || bannerFailed, contentDescription = contentDescription)
        // A failed controller drops the surface entirely, leaving the still in its place.
        if (banner != null && controller != null && !controller.failed.value) {
          Banner3dSurface(
              controller,
              reduceMotion,
              Modifier.aspectRatio(model.aspectRatio).graphicsLayer {
                  // The surface is composed before it is ready but kept at zero alpha, so it only
                  // appears once ready flips.
                  alpha = if (controller.ready.value) 1.0f else 0.0f
                })
        }
      }
    }
}

@Composable
private fun SceneStillImage(image: ImageModel, visible: Boolean, contentDescription: String, modifier: Modifier = Modifier) {
  val alpha by animateFloatAsState(targetValue = if (visible) 1.0f else 0.0f, animationSpec = rememberClMotion().animationSpec(ClMotionSpeed.Default), label = "sceneStill")
  // Once fully faded and still hidden, the image leaves composition; becoming visible again fades
  // it in from the current alpha.
  if (alpha <= 0.0f && !visible) return
  CLImage(
      image.request,
      modifier.fillMaxSize().graphicsLayer { this.alpha = alpha }.testTag("sceneStill"),
      ContentScale.Crop,
      contentDescription,
      null)
}
