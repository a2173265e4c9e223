/*
 * Exposes integrations settings as a StateFlow and changes them through a function that maps
 * settings to new settings.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.IntegrationsSettings
import kotlinx.coroutines.flow.StateFlow

public interface IntegrationsSettingsGateway {
  public val integrationsFlow: StateFlow<IntegrationsSettings>

  public fun updateIntegrations(listener: (IntegrationsSettings) -> IntegrationsSettings)
}
