/*
 * Two sign-in outcomes, sealed so that a when over them stays exhaustive.
 */
package com.k2.consolelauncher.core.presentation.accounts

sealed class SignInResult {
    data object Success : SignInResult()
    data object Dismissed : SignInResult()
}
