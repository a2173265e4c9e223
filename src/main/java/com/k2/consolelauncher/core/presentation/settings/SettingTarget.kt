package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.presentation.components.settingTarget

/** Attach a settings-search target from a [SettingDef] (exposes its [SettingDef.key]). */
@Composable
fun Modifier.searchTarget(def: SettingDef): Modifier = settingTarget(def.key)
