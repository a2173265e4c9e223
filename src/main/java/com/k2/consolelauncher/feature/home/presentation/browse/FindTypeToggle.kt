/*
 * Pairs an app drawer type with whether that type is switched on.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.AppDrawerType

data class FindTypeToggle(val type: AppDrawerType, val enabled: Boolean)
