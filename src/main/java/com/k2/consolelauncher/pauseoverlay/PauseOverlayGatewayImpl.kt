/*
 * Implements the pause overlay port on Android. Access state comes from PauseOverlayAccessChecker,
 * which reads the secure setting that lists enabled accessibility services and the bridge's
 * enabled flow, and is published through accessState. On construction the gateway sets itself as
 * the bridge's refresh callback, so the service side can trigger a recompute. Settings screens
 * open as new-task activities, and any failure to start one yields false.
 */
package com.k2.consolelauncher.pauseoverlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Adaptateur implémentant le port overlay pause, en faisant ponter le service d'accessibilité. */
class PauseOverlayGatewayImpl(
    private val appContext: Context,
    private val bridge: ServiceBridge,
) : PauseOverlayGateway {
    private val accessChecker = PauseOverlayAccessChecker(
        packageName = appContext.packageName,
        enabledServices = {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        },
        connected = { bridge.enabledFlow.value },
    )
    /**
     * Stays NotGranted until the first refreshAccess call, which is the only writer.
     */
    private val mutableAccessState = MutableStateFlow<PauseOverlayAccess>(PauseOverlayAccess.NotGranted)
    override val accessState: StateFlow<PauseOverlayAccess> = mutableAccessState.asStateFlow()

    init {
        // Replaces the bridge's previous callback, so the last gateway built on this bridge wins.
        bridge.onRefreshAccess = ::refreshAccess
    }

    override fun openAppDetails(): Boolean = startIntent(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appContext.packageName)),
    )

    override fun openAccessibilitySettings(): Boolean = startIntent(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))

    /** Accessibility settings first; the app details page when they cannot be opened. */
    override fun requestAccess() {
        if (!openAccessibilitySettings()) openAppDetails()
    }

    override fun refreshAccess() {
        // Takes a one-off snapshot, so later settings changes appear only after another call.
        mutableAccessState.value = accessChecker.accessState()
    }

    override fun startTutorial() {
        bridge.startTutorial()
    }

    private fun startIntent(intent: Intent): Boolean = runCatching {
        // NEW_TASK is required when starting an activity from a non-activity context.
        appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    }.getOrDefault(false)
}
