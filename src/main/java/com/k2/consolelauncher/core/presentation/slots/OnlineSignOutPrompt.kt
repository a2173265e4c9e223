package com.k2.consolelauncher.core.presentation.slots

interface OnlineSignOutPrompt {
    /**
     * Asks the user to confirm the sign-out and hands the answer to [onChoice]; null means the
     * prompt was cancelled.
     */
    fun confirmSignOut(onChoice: (Boolean?) -> Unit)
}
