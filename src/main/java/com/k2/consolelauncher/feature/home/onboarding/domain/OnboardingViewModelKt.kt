/*
 * Holds the top-level default home theme value, set to Stream.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.model.HomeThemes

val defaultTheme = HomeThemes.Stream
