package com.k2.consolelauncher.core.domain.online

/** The terms-acceptance state for the signed-in user. */
enum class TermsState { Unknown, Needed, Accepted }
