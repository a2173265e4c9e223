/*
 * Gathers the images a shortcut displays and reports in Compose whether all of them have been
 * decoded. collectImageModels flattens the image state, and rememberImagesLoaded feeds that list
 * through the decode gate.
 */
@file:JvmName("TopArtLoadedKt")

package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Null Composite parts are dropped, folders recurse, other states give nothing; a folder with one
 * Ready child and one logo-only Composite yields two models.
 */
fun collectImageModels(state: ShortcutViewState): List<ImageModel> {
    return when (val e = state.imageState) {
        is ShortcutImageState.Ready -> listOf(e.imageModel)
        is ShortcutImageState.Composite -> listOfNotNull(e.background, e.logo)
        is ShortcutImageState.FolderPreview -> e.children.flatMap { collectImageModels(it) }
        else -> emptyList()
    }
}
@Composable
fun rememberImagesLoaded(list: List<ImageModel>): Boolean {
    // Empty lists and previews count as loaded without touching the gate.
    if (list.isEmpty() || LocalInspectionMode.current) return true
    val gate = LocalImageDecodeGate.current
    val context: Context = LocalContext.current
    // Keyed on each model's key rather than on the list itself; becomes true
    // once every model has been decoded.
    return produceState(
        initialValue = false,
        key1 = list.map { it.key },
    ) {
        // Models go to the gate one after another; a change of keys cancels and reruns this loop.
        list.forEach { model -> gate.decodeImage(context, model) }
        value = true
    }.value
}
