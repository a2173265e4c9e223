/*
 * Provides the profile-switcher slot: an overlay menu item and a dialog, both gated by the
 * notForNextRelease flag and both fed by ProfileSwitcherScreenModel from Koin. The caller's isOpen
 * flag drives the view model: true calls open(), and false clears the draft. The dialog is drawn
 * only while isOpen and the view model's state.open are both true. When the view model closes the
 * dialog by itself, onDismiss passes that back to the caller.
 */
package com.k2.consolelauncher.profiles.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel
import org.koin.androidx.compose.koinViewModel

class ProfilesSwitcherSlot : com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot {

    @Composable
    override fun render(isOpen: Boolean, onDismiss: () -> Unit) {
        Switcher(isOpen, onDismiss)
    }

    @Composable
    override fun renderOverlay(
        onClick: () -> Unit
    ) {
        if (!LocalReleaseFeatures.current.notForNextRelease) return

        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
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
        // With a single person there is nothing to switch to, so the item is not drawn.
        if (!state.multiplePeople) return

        SwitchAccountItem(
            onClick = onClick
        )
    }

    @Composable
    fun Switcher(isOpen: Boolean, onDismiss: () -> Unit) {
        if (!LocalReleaseFeatures.current.notForNextRelease) return

        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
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
        val actions = remember(viewModel) { ProfileSwitcherActions.from(viewModel) { viewModel.clearDraft() } }

        // Remembers that the dialog was shown, so that its closing calls onDismiss.
        val dialogEverOpened = remember { BooleanArray(1) }
        // Runs on the first composition and again whenever isOpen changes, so a first value of
        // false also calls clearDraft.
        LaunchedEffect(isOpen) {
            if (isOpen) {
                viewModel.open()
                val closeOnDone = false
                if (closeOnDone) viewModel.startAdding()
            } else {
                viewModel.clearDraft()
            }
        }
        // A true state.open marks the dialog as shown, and a later false calls onDismiss once and
        // resets the mark. A closed state on first composition therefore never fires onDismiss.
        LaunchedEffect(state.open) {
            when {
                state.open -> dialogEverOpened[0] = true
                dialogEverOpened[0] -> {
                    dialogEverOpened[0] = false
                    onDismiss()
                }
            }
        }

        // Both conditions are needed: when isOpen is false the dialog is hidden even before the
        // view model's state catches up.
        if (isOpen && state.open) {
            ProfileSwitcherDialog(state, actions)
        }
    }
}
