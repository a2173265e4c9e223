/*
 * Holds two shared ComposableLambda values, over a ComposeContentLambda and a ScreenContentLambda.
 * Both are built once at class load and exposed as static fields, so each use gets one instance.
 */
@file:JvmName("ComposableSingletons\$RetroArchAccessSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda
import unnamed.ScreenContentLambda

@JvmField
val retroArchAccessLambda1: ComposableLambda = ComposableLambda(ComposeContentLambda(10), false, -1237823814)

@JvmField
val retroArchAccessLambda2: ComposableLambda = ComposableLambda(ScreenContentLambda(15), false, 1425565310)
