@file:JvmName("ComposableSingletons\$PauseServiceCueKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

/** Shared composable lambda of the pause service cue. */
@JvmField
val pauseServiceCueContent: ComposableLambda = ComposableLambda(ScreenContentLambda(8), false, 1752730070)
