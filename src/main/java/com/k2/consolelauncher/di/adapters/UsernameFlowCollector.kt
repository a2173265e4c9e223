/*
 * Maps each settings emission to its Discord login username and forwards that value downstream.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.AccountsSettings

import kotlinx.coroutines.flow.FlowCollector

internal class UsernameFlowCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<AccountsSettings> {
    override suspend fun emit(value: AccountsSettings) {
        // Repeated usernames are forwarded as they are.
        downstream.emit(value.discordLoginInfo.username)
    }
}
