/*
 * Renders the profile chip for a launcher slot, and shows nothing unless the notForNextRelease
 * flag is set and ProfileSwitcherScreenModel reports multiple people. The view model comes from
 * Koin, scoped to the current ViewModelStoreOwner. Its state flow drives both the chip and,
 * outside compact mode, the switcher dialog that a tap on the chip opens.
 */
package com.k2.consolelauncher.profiles.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel
import org.koin.androidx.compose.koinViewModel

class ProfilesChipSlot : ProfileChipSlot {

    @Composable
    override fun isEnabled(): Boolean = LocalReleaseFeatures.current.notForNextRelease

    @Composable
    override fun render(compact: Boolean) {
        // Returning here skips every composable below, so no view model is fetched while the flag
        // is off.
        if (!isEnabled()) return

        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners without a default factory get empty extras, so koinViewModel receives an extras
        // value for either kind of owner.
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        val viewModel: ProfileSwitcherScreenModel =
            koinViewModel(
                viewModelStoreOwner = owner,
                extras = extras,
            )

        val state by viewModel.state.collectAsState()
        if (!state.multiplePeople) return

        // Keyed on the view model, so the actions are rebuilt only when a different instance comes
        // back; the trailing lambda gives ProfileSwitcherActions a way to clear the draft.
        val actions = remember(viewModel) { ProfileSwitcherActions.from(viewModel) { viewModel.clearDraft() } }
        // In compact mode the chip gets no click handler, and the dialog below stays hidden even
        // if state.open is true.
        profileChip(
            state = state.active,
            onClick = if (compact) null else viewModel::open,
            modifier = Modifier,
        )

        if (state.open && !compact) ProfileSwitcherDialog(state, actions)
    }
}
