/*
 * System panel launcher that rejects every panel in both calls.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context

/** Stand-in [SystemPanelLauncher]: never launches a panel. */
class NoSystemPanelLauncher private constructor() : SystemPanelLauncher {
    override fun canLaunch(panel: SystemPanel): Boolean = false
    /**
     * Returns false without using the context.
     */
    override fun launch(context: Context, panel: SystemPanel): Boolean = false
}
