/*
 * Creates two composable lambdas once, when the file's JVM class loads, and exposes both as static
 * fields of that named class.
 */
@file:JvmName("ComposableSingletons\$CustomizeHomeEntryKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableBlocks
import androidx.compose.runtime.internal.ComposableLambda

/** Shared composable lambdas of the customize-home entry. */
@JvmField
val customizeHomeEntryContent: ComposableLambda = ComposableLambda(ComposableBlocks(18), false, -1835131368)

/**
 * Built the same way, with ComposableBlocks(19) and its own key.
 */
@JvmField
val customizeHomeEntryAltContent: ComposableLambda = ComposableLambda(ComposableBlocks(19), false, -68362239)
