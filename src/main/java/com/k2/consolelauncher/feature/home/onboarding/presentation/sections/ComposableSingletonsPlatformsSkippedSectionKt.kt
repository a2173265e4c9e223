/*
 * Holds a single ComposableLambda over a ComposeContentLambda body, built once at class load and
 * kept in a static field for reuse.
 */
@file:JvmName("ComposableSingletons\$PlatformsSkippedSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda

@JvmField
val platformsSkippedLambda1: ComposableLambda = ComposableLambda(ComposeContentLambda(2), false, -689569260)
