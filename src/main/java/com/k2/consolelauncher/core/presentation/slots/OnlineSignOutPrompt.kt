package com.k2.consolelauncher.core.presentation.slots

interface OnlineSignOutPrompt {
    /**
     * Carries out the sign-out once the user has confirmed it.
     */
    fun confirmSignOut()
}
