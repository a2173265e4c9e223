/*
 * Keeps four composable bodies as ComposableLambda values. They are built once at class load and
 * published as static fields of the named class.
 */
@file:JvmName("ComposableSingletons\$DiscordSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.IntLambda

@JvmField
val discordLambda1: ComposableLambda = ComposableLambda(ComposableBlocks(21), false, 822109765)

/**
 * Unlike the other three, this value wraps an IntLambda body.
 */
@JvmField
val discordLambda2: ComposableLambda = ComposableLambda(IntLambda(26), false, -2003918583)

@JvmField
val discordLambda3: ComposableLambda = ComposableLambda(ComposableBlocks(22), false, -71671296)

@JvmField
val discordLambda4: ComposableLambda = ComposableLambda(ComposableBlocks(23), false, -1376713121)
