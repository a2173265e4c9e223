package com.k2.consolelauncher.settings.upgrade.domain

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.promptPurchase
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The upgrade sheet's model: the Pro benefits, whether Pro is owned, and the purchase action. */
class UpgradeViewModel(private val entitlementsManager: EntitlementsManager) : ViewModel() {

    data class State(val isPro: Boolean, val benefits: List<ProBenefit>)

    private val benefits = UpgradeScreenModel(entitlementsManager).benefits

    /** Follows the stored isPaid flag, so a finished purchase turns the sheet into its confirmation. */
    val state: StateFlow<State> = entitlementsManager.entitlementsGateway.entitlements
        .map { State(it.isPaid, benefits) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, State(entitlementsManager.isProUser, benefits))

    /** Starts the store purchase of Pro on [activity]; when the flow ends the purchase is checked again. */
    fun upgrade(activity: Activity) =
        entitlementsManager.promptPurchase(activity) { entitlementsManager.recheck(activity) }
}
