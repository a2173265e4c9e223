package com.k2.consolelauncher.core.domain

/** Shows the upgrade prompt for the installed version. */
interface UpgradePrompt {
    /** Run the prompt for the version now installed. */
    fun show()
}
