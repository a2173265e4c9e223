/*
 * User identity with id, name, friend code and an optional username-change time in milliseconds.
 */
package com.k2.consolelauncher.core.domain.online

data class OnlineProfile(
    val userId: String,
    val username: String,
    val friendCode: String,
    val usernameChangedAtMillis: Long? = null,
)
