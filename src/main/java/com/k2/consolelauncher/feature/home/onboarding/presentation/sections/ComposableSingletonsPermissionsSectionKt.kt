/*
 * Holds a single ComposableLambda over a ComposeContentLambda4 body, built once at class load and
 * exposed as a static field for reuse.
 */
@file:JvmName("ComposableSingletons\$PermissionsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda4

@JvmField
val permissionsLambda1: ComposableLambda = ComposableLambda(ComposeContentLambda4(27), false, 1029530606)
