package com.k2.consolelauncher.core.presentation.screensettings

/**
 * Default content type for grid items: none.
 */
val MainScreenSettingsTabItems1: (Any?) -> Any?
  get() = { null }
