package com.k2.consolelauncher.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.QuickSettingsGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Top status slice backed by [QuickSettingsGateway]. */
class TopStatusViewModel(
    gateway: QuickSettingsGateway,
    scope: CoroutineScope? = null
) : ViewModel() {
    // A caller-supplied scope is used as is; otherwise the flow is shared in viewModelScope on the main dispatcher.
    val status = gateway.observeLevel()
        .stateIn(
            scope ?: CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Main.immediate),
            SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
            null
        )
}
