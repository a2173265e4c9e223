@file:JvmName("ComposableSingletons\$DockStateKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableBlocks
import unnamed.ComposableLambda2

/** Shared composable lambda of the dock state. */
@JvmField
val dockStateContent: ComposableLambda2 = ComposableLambda2(ComposableBlocks(25), false, -1627052332)
