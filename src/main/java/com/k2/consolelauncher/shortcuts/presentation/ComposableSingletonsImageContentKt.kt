package com.k2.consolelauncher.shortcuts.presentation

import unnamed.IndexedContentLambda
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Private singleton content lambda, built once at file load; the trailing number is its stable
 * key.
 */
private val imageContent: ComposableLambda = ComposableLambda(IndexedContentLambda(14), false, -1534893790)
