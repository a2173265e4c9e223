package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow
import unnamed.UnaryCallback

public interface IntegrationsSettingsGateway {
  public fun observeSettings(): SettingsFlow

  /**
   * Passing null removes the listener.
   */
  public fun setSettingsListener(listener: UnaryCallback?)
}
