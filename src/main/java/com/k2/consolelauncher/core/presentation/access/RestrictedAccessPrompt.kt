/*
 * Decides whether opening a restricted setting must first show a help dialog, and keeps that
 * pending request in Compose state so that Dialog recomposes when it changes. requestAccess either
 * stores a Pending or calls openSetting at once. Dialog draws help only while a Pending exists,
 * and each of its actions clears the state before running the stored callback.
 */
package com.k2.consolelauncher.core.presentation.access

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.domain.RestrictedAccess

/**
 * sdkVersion defaults to the running device's level but can be passed in, so the branch in
 * requestAccess can be driven by any value.
 */
class RestrictedAccessPrompt(private val sdkVersion: Int = Build.VERSION.SDK_INT) {
    private val pendingState = mutableStateOf<Pending?>(null)

    fun requestAccess(
        access: RestrictedAccess,
        @androidx.annotation.StringRes screenName: Int,
        openSetting: () -> Unit,
        openAppInfo: () -> Unit,
    ) {
        // When access.supportsSdk is true, the setting waits for the user's choice in Dialog;
        // otherwise it opens immediately and no dialog appears.
        if (access.supportsSdk(sdkVersion)) {
            pendingState.value =
                Pending(
                    screenName = screenName,
                    openSetting = openSetting,
                    openAppInfo = openAppInfo,
                )
        } else {
            openSetting()
        }
    }

    @Composable
    fun Dialog() {
        val pending = pendingState.value ?: return
        showRestrictedSettingsHelp(
            screenName = stringResource(pending.screenName),
            openSetting = ::continueToSetting,
            openAppInfo = ::openAppInfo,
            dismiss = ::dismiss,
        )
    }

    private fun continueToSetting() {
        val confirmed = pendingState.value ?: return
        // Clearing first removes the dialog from composition, and a repeated click finds null and
        // returns without calling the callback twice.
        pendingState.value = null
        confirmed.openSetting()
    }

    private fun openAppInfo() {
        val confirmed = pendingState.value ?: return
        pendingState.value = null
        confirmed.openAppInfo()
    }

    private fun dismiss() {
        pendingState.value = null
    }

    private class Pending(
        @androidx.annotation.StringRes val screenName: Int,
        val openSetting: () -> Unit,
        val openAppInfo: () -> Unit,
    )
}
