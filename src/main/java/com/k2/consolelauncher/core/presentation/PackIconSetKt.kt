/*
 * Exposes a composable that builds a PackIconSet on the Default dispatcher and returns it as
 * observable state.
 */
@file:JvmName("PackIconSetKt")

package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.IconTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds the pack's icon set off the main thread; null until it completes.
@Composable
fun rememberPackIconSet(
    assets: PackAssets,
    tokens: IconTokens?,
): PackIconSet? {
    // Keyed on assets and tokens, so a change to either cancels the running build and starts a new
    // one.
    val set by produceState<PackIconSet?>(null, assets, tokens) {
        value = withContext(Dispatchers.Default) {
            PackIconSet(assets, tokens)
        }
    }
    return set
}
