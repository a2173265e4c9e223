@file:JvmName("ComposableSingletons\$PlatformsSkippedSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda

/**
 * Content for the skipped platforms section, shared across compositions.
 */
@JvmField
val platformsSkippedLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentLambda(2), false, -689569260)
