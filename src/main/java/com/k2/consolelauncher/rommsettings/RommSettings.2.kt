/*
 * Renders the RomM settings UI from Koin-provided state. RommEntryRow shows a status row driven by
 * the injected account's state flow and asks that account to refresh when first shown. RommPane
 * collects the sign-in, send-to-device and collections view model flows and always renders the
 * current sign-in step. It adds the library, collections and send-to-device sections only while
 * the account is Connected and the step is Status.
 */
package com.k2.consolelauncher.rommsettings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** The RomM account status row; refreshes the account when first shown. */
@Composable
fun RommEntryRow() {
    val account = koinInject<RommAccount>()
    val state by account.state.collectAsState()
    // Keyed on account, so the refresh runs once when this row enters composition, not on each
    // state change, and runs again only if a different account instance is injected.
    LaunchedEffect(account) { account.refresh() }
    accountStatusRow(state)
}

/**
 * The RomM settings pane: the sign-in steps, and once connected the library, collections and
 * send-to-device sections.
 */
@Composable
fun RommPane() {
    val signIn = koinViewModel<RommSignInViewModel>()
    val state by signIn.uiStateFlow.collectAsState()
    val sendToDeviceViewModel = koinViewModel<RommSendToDeviceViewModel>()
    val sendToDevice by sendToDeviceViewModel.state.collectAsState()
    val collectionsViewModel = koinViewModel<RommCollectionsViewModel>()
    val collections by collectionsViewModel.uiState.collectAsState()

    Column {
        stepContent(
            step = state,
            actions = RommActions.of(signIn),
        ) {}

        // Once connected and on the status step: library, collections and send-to-device.
        if (state.account is RommAccountState.Connected && state.step == RommStep.Status) {
            // Requested inside the branch, so the library view model is only resolved once the
            // account is connected and on the Status step.
            val libraryViewModel = koinViewModel<RommLibraryViewModel>()
            RommLibraryScreen(
                state = libraryViewModel.state.collectAsState().value,
                actions = libraryViewModel.actions,
                screenHeight = null,
            )
            RommCollectionsSection(
                state = collections,
                onToggle = collectionsViewModel::onToggle,
                onRefresh = collectionsViewModel::onRefresh,
            )
            SendToDeviceSection(
                state = sendToDevice,
                onToggle = sendToDeviceViewModel::onToggle,
            )
        }
    }
}
