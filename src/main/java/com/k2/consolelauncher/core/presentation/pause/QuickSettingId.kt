package com.k2.consolelauncher.core.presentation.pause

/** Which quick-settings slider a row drives. */
internal enum class QuickSettingId { Volume, Brightness }
