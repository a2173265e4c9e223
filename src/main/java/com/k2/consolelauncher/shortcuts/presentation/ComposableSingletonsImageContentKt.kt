package com.k2.consolelauncher.shortcuts.presentation

import unnamed.IndexedContentLambda
import unnamed.KeyedLambda

/**
 * Private singleton content lambda, built once at file load; the trailing number is its stable
 * key.
 */
private val imageContent: KeyedLambda = KeyedLambda(IndexedContentLambda(14), false, -1534893790)
