@file:JvmName("ComposableSingletons\$RetroArchAccessSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda
import unnamed.ScreenContentLambda

/**
 * Access section content, held as a shared file-level instance.
 */
@JvmField
val retroArchAccessLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentLambda(10), false, -1237823814)

@JvmField
val retroArchAccessLambda2: ComposableLambda2 = ComposableLambda2(ScreenContentLambda(15), false, 1425565310)
