@file:JvmName("ComposableSingletons\$PauseServiceCueKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ScreenContentLambda

/** Shared composable lambda of the pause service cue. */
@JvmField
val pauseServiceCueContent: ComposableLambda2 = ComposableLambda2(ScreenContentLambda(8), false, 1752730070)
