@file:JvmName("ComposableSingletons\$InfoScreenPartsKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentSwitch

/** Shared composable lambda of the info screen parts. */
@JvmField
val infoScreenPartsContent: ComposableLambda = ComposableLambda(ComposeContentSwitch(16), false, -1111163889)
