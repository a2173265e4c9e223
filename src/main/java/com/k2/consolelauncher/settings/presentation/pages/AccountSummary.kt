package com.k2.consolelauncher.settings.presentation.pages

/**
 * What the Account row shows: whether a user is signed in and the avatar URL, if any.
 */
data class AccountSummary(val signedIn: Boolean, val avatarUrl: String?)
