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
) {
    /** The stored entitlements the checks read and grant through. */
    val entitlementsGateway: EntitlementsGateway get() = settingsRepository

    /** Whether the Pro features are unlocked: the stored isPaid flag. */
    var isProUser: Boolean
        get() = settingsRepository.entitlements.value.isPaid
        set(value) {
            settingsRepository.updateEntitlements { it.copy(isPaid = value) }
        }

    /**
     * Asks the purchase checker again; when it finds no owned purchase, Pro is taken away.
     */
    fun recheck(context: Context) {
        checkPurchase(context, scope) { isProUser = false }
    }
}
