package com.k2.consolelauncher.core.domain.online

/** The result of attempting a sign-in flow. */
enum class SignInOutcome { SignedIn, Cancelled, Offline, Failed, Unavailable }
