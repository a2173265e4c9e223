package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * Assigns roles to the enabled set: `Grid` on each display whose content is the main screen,
 * `Info` on every other enabled display.
 */
public fun assignScreenRoles(enabled: Set<StableDisplayId>, rotationMap: Map<StableDisplayId, StableDisplayId>, profile: DisplayProfile?): Map<StableDisplayId, ScreenRole> = enabled.associateWith { id ->
  if (resolveDisplayContent(stableId = id, active = enabled, rotationMap = rotationMap, profile = profile) == DisplayContent.MainScreen) ScreenRole.Grid else ScreenRole.Info
}
