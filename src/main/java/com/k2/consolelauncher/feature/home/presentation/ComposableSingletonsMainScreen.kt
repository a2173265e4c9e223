@file:JvmName("ComposableSingletons\$MainScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeIdLambda

/** Shared composable lambda of the main screen. */
@JvmField
val mainScreenContent: ComposableLambda = ComposableLambda(ComposeIdLambda(0), false, -1154474616)
