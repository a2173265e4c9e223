package com.k2.consolelauncher.core.domain

import android.graphics.Rect
import android.view.View

/**
 * Where a launch starts from: the originating view, its bounds and the display it is on.
 */
public class LaunchSource(
  public val view: View,
  public val bounds: Rect,
  public val displayId: Int,
  public val reducedMotion: Boolean = false,
  public val launcherDrewExpand: Boolean = false,
  public val centred: Boolean = false,
  public val startArt: GameStartArtRef? = null,
)
