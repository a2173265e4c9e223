/*
 * The two outcomes a sign-in attempt can report: success or dismissal.
 */
package com.k2.consolelauncher.settings.presentation.accounts

sealed class SignInResult {
    data object Success : SignInResult()

    data object Dismissed : SignInResult()
}
