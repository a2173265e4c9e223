package com.k2.consolelauncher.core.presentation.settings

/** Control kind, current value label and option labels of one setting row. */
data class SettingControlInfo(
    val kind: String,
    val value: String = "",
    val options: List<String> = emptyList(),
)
