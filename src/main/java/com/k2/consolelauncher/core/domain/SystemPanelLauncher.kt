/*
 * Checks whether a SystemPanel can be opened, then launches it with a Context.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context

interface SystemPanelLauncher {
    fun canLaunch(panel: SystemPanel): Boolean

    fun launch(
        context: Context,
        panel: SystemPanel,
    ): Boolean
}
