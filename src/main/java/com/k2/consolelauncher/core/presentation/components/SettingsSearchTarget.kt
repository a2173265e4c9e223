package com.k2.consolelauncher.core.presentation.components

import kotlin.jvm.functions.Function0
import unnamed.g01

/**
 * A search target keyed by setting; the section key is accepted but not stored.
 */
class SettingsSearchTarget(
    val settingKey: String,
    sectionKey: String? = null,
    val onReached: Function0 = g01(23),
)
