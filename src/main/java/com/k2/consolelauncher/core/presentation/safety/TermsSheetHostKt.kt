@file:JvmName("TermsSheetHostKt")

package com.k2.consolelauncher.core.presentation.safety

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

/**
 * Hosts the Terms sheet while `gate.sheetState` holds a state and renders nothing while it is null.
 * The sheet's dismiss paths go to `gate.dismiss()`; accepting launches `gate.accept` in this host's scope.
 */
@Composable
fun TermsSheetHost(gate: SendTermsGate) {
    val state by gate.sheetState.collectAsState()
    val scope = rememberCoroutineScope()
    // Nothing is rendered while the state is null; the collector and scope above are still set up
    // first so composition keeps the same order on every pass.
    val s = state ?: return

    // Remembered per gate (and scope) so recomposition hands the sheet the same callbacks.
    val onAccept: (Boolean) -> Unit = remember(scope, gate) {
        { read18 -> scope.launch { gate.accept(read18) } }
    }
    // A stable bound reference, so the sheet is not recomposed just because this host recomposed.
    val onDismiss = remember(gate) { gate::dismiss }

    SafetyBottomSheet(
        onAccept,
        onDismiss,
        Modifier,
        s.accepting,
        s.error?.let {
            // Any error other than Age, including future ones, falls back to the generic failure
            // text.
            stringResource(
                if (it == TermsError.Age) com.k2.consolelauncher.R.string.online_terms_error_age
                else com.k2.consolelauncher.R.string.online_terms_error_failed
            )
        } ?: "",
    )
}
