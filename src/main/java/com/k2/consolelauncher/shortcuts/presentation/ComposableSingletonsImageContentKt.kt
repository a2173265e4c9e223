package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Private singleton content lambda, built once at file load: the scrape indicator drawn over an
 * image slot while a scrape runs.
 */
internal val imageContent: @Composable BoxScope.() -> Unit = { CircularProgressIndicator() }
