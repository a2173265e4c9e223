/*
 * Holds five composable bodies as shared top-level ComposableLambda values. Each is built once,
 * when the file class loads. @JvmField exposes them as static fields of the class named here, so
 * every use gets the same instance.
 */
@file:JvmName("ComposableSingletons\$CreatePlatformsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda

@JvmField
val platformsLambda1: ComposableLambda = ComposableLambda(ComposableBlocks(11), false, 605010172)

@JvmField
val platformsLambda2: ComposableLambda = ComposableLambda(ComposableBlocks(12), false, 171729366)

@JvmField
val platformsLambda3: ComposableLambda = ComposableLambda(ComposableBlocks(13), false, 1555831298)

@JvmField
val platformsLambda4: ComposableLambda = ComposableLambda(ComposableBlocks(14), false, 2027401600)

@JvmField
val platformsLambda5: ComposableLambda = ComposableLambda(ComposableBlocks(15), false, 215834399)
