/*
 * Base for pause-menu tabs, with the instance id defaulting to a fresh random UUID string.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import java.util.UUID

abstract class PauseMenuTab(
    tab: PauseMenuType,
    instanceId: String = UUID.randomUUID().toString(),
) : TabbedMenuTab
