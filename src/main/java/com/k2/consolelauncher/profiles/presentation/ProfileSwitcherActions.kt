package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.controls.AvatarRef
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel

/** Event-callback bundle for the profile switcher screen. */
class ProfileSwitcherActions(
    val onSelect: (String) -> Unit,
    val onStartAdd: () -> Unit,
    val onNameChange: (String) -> Unit,
    val onAvatarChange: (AvatarRef) -> Unit,
    val onCreate: () -> Unit,
    val onCancelAdd: () -> Unit,
    val onClose: () -> Unit,
    val onPinEntry: (String) -> Unit,
    val onPinConfirm: () -> Unit,
    val onPinCancel: () -> Unit,
) {
    /**
     * The factory keeps the screen's callbacks bound to one model instance, so every event reaches
     * the same state holder the screen renders from.
     */
    companion object {
        /**
         * Arguments are positional and must follow the constructor order; the six () -> Unit slots
         * would still compile if swapped.
         */
        fun from(model: ProfileSwitcherScreenModel, onClose: () -> Unit) = ProfileSwitcherActions(
            model::activate, model::startAdding, model::setDraftName, model::setDraftAvatar,
            // Creating adds the draft the state holds at click time; the model closes the sheet
            // once the add succeeds.
            { model.state.value.let { model.addPerson(it.draftName, it.draftAvatar) } }, model::resetDraft, onClose,
            model::setPinEntry, model::confirmPin, model::cancelPin,
        )
    }
}
