@file:JvmName("ComposableSingletons\$HomePreviewHostKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentSwitch

/** Shared composable lambda of the home preview host. */
@JvmField
val homePreviewHostContent: ComposableLambda = ComposableLambda(ComposeContentSwitch(12), false, -689870208)
