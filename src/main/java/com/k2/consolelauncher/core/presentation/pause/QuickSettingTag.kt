package com.k2.consolelauncher.core.presentation.pause

/**
 * Spatial-focus tags for the quick-settings rows.
 */
internal object QuickSettingTag
