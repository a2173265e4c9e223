package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.AccountsSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [AccountsSettings] emission of the upstream flow to the stored
 * login username.
 */
internal class UsernameFlow(
    private val upstream: Flow<AccountsSettings>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call wraps the caller's collector, so every collector gets its own mapping
        // and nothing is shared between collections.
        upstream.collect(UsernameFlowCollector(collector))
    }
}
