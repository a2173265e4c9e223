package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.IntegrationsSettings
import kotlinx.coroutines.flow.StateFlow

public interface IntegrationsSettingsGateway {
  public fun observeSettings(): StateFlow<IntegrationsSettings>

  /**
   * Passing null removes the listener.
   */
  public fun setSettingsListener(listener: ((IntegrationsSettings) -> IntegrationsSettings)?)
}
