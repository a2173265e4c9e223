@file:JvmName("ComposableSingletons\$StartupScreenContentKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeSelectorLambda

/** Shared composable lambda of the startup screen. */
@JvmField
val startupScreenBody: ComposableLambda = ComposableLambda(ComposeSelectorLambda(6), false, 211286323)
