@file:JvmName("ComposableSingletons\$DockStateKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda

/** Shared composable lambda of the dock state. */
@JvmField
val dockStateContent: ComposableLambda = ComposableLambda(ComposableBlocks(25), false, -1627052332)
