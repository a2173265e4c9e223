package com.k2.consolelauncher.core.presentation.components

import unnamed.b83
import unnamed.g01

/**
 * A search target keyed by setting; the section key is accepted but not stored.
 */
class SettingsSearchTarget(
    val settingKey: String,
    sectionKey: String? = null,
    val onReached: b83 = g01(23),
)
