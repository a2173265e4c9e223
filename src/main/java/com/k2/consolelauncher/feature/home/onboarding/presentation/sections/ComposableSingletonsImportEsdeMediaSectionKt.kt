/*
 * Holds two shared ComposableLambda values, one over a ComposeContentSwitch and one over a
 * ComposeContentLambda3. Both are built once at class load and exposed as static fields.
 */
@file:JvmName("ComposableSingletons\$ImportEsdeMediaSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda3
import unnamed.ComposeContentSwitch

@JvmField
val importEsdeLambda1: ComposableLambda = ComposableLambda(ComposeContentSwitch(15), false, 260458026)

@JvmField
val importEsdeLambda2: ComposableLambda = ComposableLambda(ComposeContentLambda3(7), false, -1371120146)
