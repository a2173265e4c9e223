package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Immutable

/** Loaded logo art for a model, or null art if the load failed. Wrapped so a failed load
 *  is a non-null value, distinct from one still loading. */
@Immutable
class LogoLoad(val art: LogoArt?)
