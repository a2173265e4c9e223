@file:JvmName("ComposableSingletons\$InfoScreenPartsKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposeContentSwitch

/** Shared composable lambda of the info screen parts. */
@JvmField
val infoScreenPartsContent: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(16), false, -1111163889)
