@file:JvmName("FocusPlayerHostKt")

package com.k2.consolelauncher.core.presentation.focusplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.ui.theme.LocalFocusPlayerSlot
import org.koin.compose.currentKoinScope
import org.koin.mp.KoinPlatformTools

/**
 * Tracker de slots mis à disposition des écrans sous [FocusPlayerHost]. `null` hors du host, en inspection ou
 * tant que le conteneur de dépendances n'est pas démarré.
 */
val LocalFocusPlayerTracker = staticCompositionLocalOf<FocusPlayerTracker?> { null }

/**
 * Enveloppe racine qui publie le [FocusPlayerTracker] via [LocalFocusPlayerTracker] et le slot sélectionné via
 * [LocalFocusPlayerSlot]. Sans tracker, le contenu est rendu tel quel.
 */
@Composable
fun FocusPlayerHost(content: @Composable () -> Unit) {
    // Hors inspection et une fois le conteneur de dépendances démarré, le tracker vient de la portée courante.
    val tracker = if (LocalInspectionMode.current || KoinPlatformTools.defaultContext().getOrNull() == null) {
        null
    } else {
        // The tracker is fetched once per scope; a new scope yields a new tracker and resets the
        // slot state.
        val scope = currentKoinScope()
        remember(scope) { scope.get<FocusPlayerTracker>() }
    }
    if (tracker == null) {
        // Aucun tracker : l'écran reste rendu, sans tracking de slot.
        content()
        return
    }

    // A lambda, not a value, so readers of the slot read the state themselves and recompose on
    // their own.
    val selectedSlot = remember(tracker) { { tracker.selectedSlot.value } }
    CompositionLocalProvider(
        LocalFocusPlayerSlot provides selectedSlot,
        LocalFocusPlayerTracker provides tracker,
    ) {
        content()
    }
}

/**
 * Attache le suivi des **touches** sur la sous-arborescence, en passif. Sans tracker dans
 * [LocalFocusPlayerTracker] c'est un passe-plat ; sinon il mappe le périphérique émetteur vers son slot **sans
 * consommer** la touche ([FocusPlayerKeyHandler] retourne toujours `false`).
 */
@Composable
fun FocusPlayerKeys(content: @Composable () -> Unit) {
    // Without a host above, this is a pass-through and no key is tracked.
    val tracker = LocalFocusPlayerTracker.current
    if (tracker == null) {
        content()
        return
    }

    // Handler mémorisé par tracker, pour ne pas le recréer à chaque recomposition.
    val onKey = remember(tracker) { FocusPlayerKeyHandler(tracker) }
    // propagateMinConstraints keeps the wrapper from changing the layout of the content.
    Box(modifier = Modifier.onPreviewKeyEvent(onKey), propagateMinConstraints = true) {
        content()
    }
}
