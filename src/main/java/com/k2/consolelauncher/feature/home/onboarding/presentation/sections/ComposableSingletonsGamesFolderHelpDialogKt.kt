@file:JvmName("ComposableSingletons\$GamesFolderHelpDialogKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentSwitch

/**
 * Content for the games folder help dialog, shared across compositions through one file-level
 * instance.
 */
@JvmField
val gamesFolderLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(5), false, 1424527563)

@JvmField
val gamesFolderLambda2: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(6), false, 1009200746)

@JvmField
val gamesFolderLambda3: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(7), false, 593873929)

@JvmField
val gamesFolderLambda4: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(8), false, -652106522)
