/*
 * The three screen options that setGameScreenChoice on the gateway takes.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

enum class GameScreenChoice { ThisScreen, OtherScreen, AlwaysAsk }
