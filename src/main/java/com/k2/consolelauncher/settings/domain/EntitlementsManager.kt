package com.k2.consolelauncher.settings.domain

import android.content.Context
import com.k2.consolelauncher.core.domain.EntitlementsGateway
import com.k2.consolelauncher.core.model.DeviceType
import kotlinx.coroutines.CoroutineScope

/**
 * Defaults to checking the Play purchase; a different checker can be passed in.
 */
class EntitlementsManager(
    val settingsRepository: EntitlementsGateway,
    val deviceType: DeviceType,
    val scope: CoroutineScope,
    val isGithubBuild: Boolean,
    val checkPurchase: (Context, CoroutineScope, () -> Unit) -> Unit = ::queryPlayPurchase,
)
