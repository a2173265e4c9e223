@file:JvmName("SettingControlKt")

package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** Semantics key carrying a row's [SettingControlInfo]. */
val SettingControl = SemanticsPropertyKey<SettingControlInfo>("SettingControl")

/** Adds the row's control kind and current value to its semantics under [SettingControl]. */
fun applyControlModifier(modifier: Modifier, kind: String, value: String = ""): Modifier =
    modifier.semantics(mergeDescendants = false) { set(SettingControl, SettingControlInfo(kind, value)) }
