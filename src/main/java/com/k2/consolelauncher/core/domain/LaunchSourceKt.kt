package com.k2.consolelauncher.core.domain

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager

fun isDesktopModeEnabled(config: Configuration): Boolean {
    // Desk UI mode, or Samsung DeX's hidden `semDesktopModeEnabled` field, read
    // by reflection since it is not part of the public SDK.
    val uiModeDesk = (config.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
        Configuration.UI_MODE_TYPE_DESK
    // A missing field or failed read gives null, which counts as not desktop, so this never throws
    // on devices without the field.
    val samsungDesktop = runCatching {
        Configuration::class.java.getField("semDesktopModeEnabled").getInt(config)
    }.getOrNull()
    return uiModeDesk || samsungDesktop == 1
}

internal fun makeLaunchOptions(
    context: Context,
    launchIntent: Intent,
    source: LaunchSource?,
    targetDisplayId: Int?,
): ActivityOptions? {
    // An explicit display wins over the source's display.
    val effectiveDisplayId = targetDisplayId ?: source?.displayId
    // True if the target display (display 0 when none is known) or the source
    // view's display is in desktop mode.
    val desktopWindowing = runCatching {
        val dm = context.getSystemService(DisplayManager::class.java)
        // With no display known, display 0 is checked.
        val targetDisplay = dm?.getDisplay(effectiveDisplayId ?: 0)
        val targetIsDesktop = targetDisplay?.let {
            // Reads the target display's own configuration, which can differ from the
            // configuration of the context passed in.
            val dc = context.createDisplayContext(it)
            isDesktopModeEnabled(dc.resources.configuration)
        } ?: false
        targetIsDesktop || (
            source != null &&
                isDesktopModeEnabled(source.view.context.resources.configuration)
            )
    }.getOrDefault(false)
    return buildActivityOptions(launchIntent, source, targetDisplayId, desktopWindowing)
}

/**
 * Builds the [ActivityOptions] for [launchIntent]. A [source] on the target
 * display without reduced motion stamps its on-screen bounds on the intent and
 * gets a scale-up animation, or a blank custom animation when the launcher
 * already drew the expand. Otherwise returns null unless a [targetDisplayId]
 * or [desktopWindowingTarget] asks for basic options.
 */
fun buildActivityOptions(
    launchIntent: Intent,
    source: LaunchSource?,
    targetDisplayId: Int?,
    desktopWindowingTarget: Boolean,
): ActivityOptions? {
    // Source bounds are used only when the launch stays on the source's display; a different
    // target display drops the animation.
    val useSourceBounds = source != null &&
        !source.reducedMotion &&
        (targetDisplayId == null || targetDisplayId == source.displayId)
    val options: ActivityOptions = when {
        useSourceBounds -> {
            val bounds = source.bounds
            val sourceView = source.view
            // The source bounds are relative to the view, so they are shifted by the view's screen
            // position. For example, a view at (100, 200) with bounds (10, 20, 60, 80) gives a
            // screen rect of (110, 220, 160, 280).
            val pos = IntArray(2).also { sourceView.getLocationOnScreen(it) }
            launchIntent.setSourceBounds(
                Rect(
                    pos[0] + bounds.left, pos[1] + bounds.top,
                    pos[0] + bounds.right, pos[1] + bounds.bottom,
                ),
            )
            if (source.launcherDrewExpand) {
                // Zero animation resources mean no system transition plays on top of the expand
                // the launcher already drew.
                ActivityOptions.makeCustomAnimation(sourceView.context, 0, 0)
            } else {
                // Scale-up takes view-relative coordinates, unlike the screen rect set on the
                // intent.
                ActivityOptions.makeScaleUpAnimation(
                    sourceView,
                    bounds.left,
                    bounds.top,
                    bounds.width(),
                    bounds.height(),
                )
            }
        }
        // Returning null means the intent launches with default options.
        targetDisplayId == null && !desktopWindowingTarget -> return null
        else -> ActivityOptions.makeBasic()
    }
    // Also applies when source bounds were used, where the target equals the source display.
    if (targetDisplayId != null) options.setLaunchDisplayId(targetDisplayId)

    // Hidden API: request windowing mode 1 (fullscreen) on desktop-mode targets;
    // ignored where the method doesn't exist.
    if (desktopWindowingTarget) {
        runCatching {
            ActivityOptions::class.java
                .getMethod(
                    "setLaunchWindowingMode",
                    Int::class.javaPrimitiveType,
                )
                .invoke(
                    options,
                    1,
                )
        }
    }
    return options
}
