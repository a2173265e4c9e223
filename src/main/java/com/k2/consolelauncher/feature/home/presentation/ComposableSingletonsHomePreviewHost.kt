@file:JvmName("ComposableSingletons\$HomePreviewHostKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposeContentSwitch

/** Shared composable lambda of the home preview host. */
@JvmField
val homePreviewHostContent: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(12), false, -689870208)
