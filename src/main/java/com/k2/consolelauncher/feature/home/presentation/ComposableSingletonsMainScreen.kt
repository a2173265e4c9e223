@file:JvmName("ComposableSingletons\$MainScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposeIdLambda

/** Shared composable lambda of the main screen. */
@JvmField
val mainScreenContent: ComposableLambda2 = ComposableLambda2(ComposeIdLambda(0), false, -1154474616)
