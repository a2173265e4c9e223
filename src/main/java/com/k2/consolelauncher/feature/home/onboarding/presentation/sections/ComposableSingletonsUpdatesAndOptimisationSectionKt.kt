/*
 * Holds nine shared ComposableLambda values, built once when the file class loads and exposed
 * through @JvmField as static fields of the named class. The first four wrap ScreenContentLambda2
 * with consecutive arguments, and the last five wrap ComposeContentLambda6 with arguments zero to
 * four. Because each value lives in a static field, every composition that uses it sees the same
 * object rather than a new lambda.
 */
@file:JvmName("ComposableSingletons\$UpdatesAndOptimisationSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda6
import unnamed.ScreenContentLambda2

@JvmField
val updatesLambda1: ComposableLambda = ComposableLambda(ScreenContentLambda2(26), false, 2142195646)

@JvmField
val updatesLambda2: ComposableLambda = ComposableLambda(ScreenContentLambda2(27), false, -2069709092)

@JvmField
val updatesLambda3: ComposableLambda = ComposableLambda(ScreenContentLambda2(28), false, -1742143492)

@JvmField
val updatesLambda4: ComposableLambda = ComposableLambda(ScreenContentLambda2(29), false, 1853920239)

@JvmField
val updatesLambda5: ComposableLambda = ComposableLambda(ComposeContentLambda6(0), false, -1964591635)

@JvmField
val updatesLambda6: ComposableLambda = ComposableLambda(ComposeContentLambda6(1), false, -2060082071)

@JvmField
val updatesLambda7: ComposableLambda = ComposableLambda(ComposeContentLambda6(2), false, -1010212856)

@JvmField
val updatesLambda8: ComposableLambda = ComposableLambda(ComposeContentLambda6(3), false, -1314494519)

@JvmField
val updatesLambda9: ComposableLambda = ComposableLambda(ComposeContentLambda6(4), false, -307571830)
