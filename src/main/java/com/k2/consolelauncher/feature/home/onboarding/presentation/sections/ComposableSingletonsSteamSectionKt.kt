/*
 * Holds two shared ComposableLambda values, over a ScreenContentLambda2 and a ScreenContentLambda.
 * Both are built once at class load and kept in static fields for reuse.
 */
@file:JvmName("ComposableSingletons\$SteamSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda
import unnamed.ScreenContentLambda2

@JvmField
val steamLambda1: ComposableLambda = ComposableLambda(ScreenContentLambda2(9), false, -142988527)

@JvmField
val steamLambda2: ComposableLambda = ComposableLambda(ScreenContentLambda(23), false, -1587169124)
