@file:JvmName("ComposableSingletons\$StartupScreenContentKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposeSelectorLambda

/** Shared composable lambda of the startup screen. */
@JvmField
val startupScreenBody: ComposableLambda2 = ComposableLambda2(ComposeSelectorLambda(6), false, 211286323)
