/*
 * Exposes the key validator and wraps the credential store for saving a new key.
 */
package com.k2.consolelauncher.core.presentation.accounts

import com.k2.consolelauncher.core.domain.IidbCredentialStore
import com.k2.consolelauncher.core.domain.IidbKeyValidator

internal class IidbKeyController(
    val validator: IidbKeyValidator,
    private val credentialStore: IidbCredentialStore,
) {
    /**
     * Read once at construction, with null becoming empty; a later storeKey does not change this
     * value.
     */
    val storedKey = credentialStore.loadCredential().orEmpty()

    fun storeKey(key: String) {
        credentialStore.storeCredential(key)
    }
}
