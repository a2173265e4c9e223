package com.k2.consolelauncher.core.data

import android.content.pm.PackageManager
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway

/**
 * Real device bindings for [WallpaperReactorGateway].
 *
 *  - Reactor is "on the user's device" when its package resolves.
 *  - Play is present when the Play Store package is installed and enabled.
 */
class WallpaperReactorDevice(
  private val packageManager: PackageManager,
  private val buildInfo: AppBuildInfo,
) : WallpaperReactorGateway {

  /** True only when `com.android.vending` is installed and enabled. */
  override val isGooglePlayAvailable: Boolean
    get() = runCatching { packageManager.getPackageInfo(GOOGLE_PLAY_PACKAGE, 0) }
      .getOrNull()?.applicationInfo?.enabled ?: false

  /**
   * Fixed at false here; this binding never reports a sideloaded build.
   */
  override val isSideloaded: Boolean
    get() = false

  /**
   * Only the package lookup matters; a disabled Reactor still counts as installed.
   */
  override val isReactorInstalled: Boolean
    get() = runCatching {
      // getPackageInfo throws NameNotFoundException when absent, which runCatching turns into
      // null.
      packageManager.getPackageInfo(REACTOR_PACKAGE, 0)
    }.getOrNull() != null

  /**
   * Private so the package names stay internal to these device checks.
   */
  private companion object {
    const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
    const val REACTOR_PACKAGE = "app.wallpaperreactor"
  }
}
