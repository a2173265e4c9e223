package com.k2.consolelauncher.core.domain.online

/**
 * Why a sign-in failed.
 */
enum class SignInFailure { NotReady, Server, Other }
