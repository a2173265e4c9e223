/*
 * Contract for loading and storing one credential String.
 */
package com.k2.consolelauncher.core.domain

interface IidbCredentialStore {
    fun loadCredential(): String
    fun storeCredential(value: String)
}
