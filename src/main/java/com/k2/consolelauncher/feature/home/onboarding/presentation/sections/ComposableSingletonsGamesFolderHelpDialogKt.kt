/*
 * Holds four shared ComposableLambda values, each wrapping a ComposeContentSwitch with a different
 * argument. They are created once at class load and exposed as static fields, so callers reuse one
 * instance.
 */
@file:JvmName("ComposableSingletons\$GamesFolderHelpDialogKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentSwitch

@JvmField
val gamesFolderLambda1: ComposableLambda = ComposableLambda(ComposeContentSwitch(5), false, 1424527563)

@JvmField
val gamesFolderLambda2: ComposableLambda = ComposableLambda(ComposeContentSwitch(6), false, 1009200746)

@JvmField
val gamesFolderLambda3: ComposableLambda = ComposableLambda(ComposeContentSwitch(7), false, 593873929)

@JvmField
val gamesFolderLambda4: ComposableLambda = ComposableLambda(ComposeContentSwitch(8), false, -652106522)
