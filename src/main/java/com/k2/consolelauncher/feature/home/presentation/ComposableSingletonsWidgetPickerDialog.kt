/*
 * Creates four composable lambdas once, when the JVM class loads; the escaped dollar sign puts a
 * literal $ in the class name.
 */
@file:JvmName("ComposableSingletons\$WidgetPickerDialogKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda6

/** Shared composable lambdas of the widget picker dialog. */
@JvmField
val widgetPickerFirstContent: ComposableLambda = ComposableLambda(ComposeContentLambda6(16), false, 1378905370)

/**
 * Second lambda, from ComposeContentLambda6(17).
 */
@JvmField
val widgetPickerSecondContent: ComposableLambda = ComposableLambda(ComposeContentLambda6(17), false, 1628183771)

/**
 * Third, from ComposeContentLambda6(18), with its own key.
 */
@JvmField
val widgetPickerThirdContent: ComposableLambda = ComposableLambda(ComposeContentLambda6(18), false, 1877462172)

/**
 * Fourth, from argument 19; all four pass false second.
 */
@JvmField
val widgetPickerFourthContent: ComposableLambda = ComposableLambda(ComposeContentLambda6(19), false, 255038678)
