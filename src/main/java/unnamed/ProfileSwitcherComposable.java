/*
 * Composable lambda bodies for the profile switcher, selected by a case index. Case 0 draws the
 * dialog content, and case 2 chooses which screen that content shows. Case 1 and every index above
 * 2 re-invoke the dialog or its content when a group restarts. All cases read the state and
 * actions captured at construction and return Unit.
 */
package unnamed;

import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.AddPersonContentKt;
import com.k2.consolelauncher.profiles.presentation.PinContentKt;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherActions;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherDialogKt;

public final class ProfileSwitcherComposable implements BinaryInvokable {
    public final int caseIndex;
    public final ProfileSwitcherState state;
    public final ProfileSwitcherActions actions;

    public ProfileSwitcherComposable(ProfileSwitcherState profileSwitcherState, ProfileSwitcherActions profileSwitcherActions, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = profileSwitcherState;
        this.actions = profileSwitcherActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UnitValue unitValue = UnitValue.INSTANCE;
        ProfileSwitcherState state = this.state;
        ProfileSwitcherActions actions = this.actions;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                int dialogFlags = (Integer) flagsArg;
                // (dialogFlags & 3) != 2 is false only when the low two bits equal 2: a flags
                // value of 2 gives false, while 0, 1 or 3 give true.
                if (composer.shouldExecute((dialogFlags & 3) != 2, dialogFlags & 1)) {
                    ProfileSwitcherDialogKt.ProfileSwitcherDialogContent(state, actions, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                Composer restartComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // flagsArg is only null-checked; the changed value is rebuilt from 1 instead of
                // being taken from the caller.
                ProfileSwitcherDialogKt.ProfileSwitcherDialog(state, actions, restartComposer, ChangedFlags.updateChangedFlags(1));
                return unitValue;
            case 2:
                Composer contentComposer = (Composer) composerArg;
                int contentFlags = (Integer) flagsArg;
                if (contentComposer.shouldExecute((contentFlags & 3) != 2, contentFlags & 1)) {
                    ProfileSwitcherState profileSwitcherState = this.state;
                    // A pending PIN prompt takes priority over the add-person form, which in turn
                    // takes priority over the profile list.
                    if (profileSwitcherState.pin != null) {
                        // Each branch uses its own replace-group key, so switching screens
                        // replaces the previous branch's slots instead of reusing them.
                        contentComposer.startReplaceGroup(-75736094);
                        PinContentKt.PinContent(profileSwitcherState.pin, actions.onPinEntry, actions.onPinConfirm, actions.onPinCancel, null, contentComposer, 0);
                        contentComposer.endGroup(false);
                    } else if (profileSwitcherState.adding) {
                        contentComposer.startReplaceGroup(-75604406);
                        AddPersonContentKt.AddPersonContent(profileSwitcherState, actions.onNameChange, actions.onAvatarChange, actions.onCreate, actions.onCancelAdd, null, contentComposer, 0);
                        contentComposer.endGroup(false);
                    } else {
                        contentComposer.startReplaceGroup(-75468781);
                        ProfileSwitcherContentKt.ProfileSwitcherContent(profileSwitcherState, actions.onSelect, actions.onStartAdd, null, contentComposer, 0);
                        contentComposer.endGroup(false);
                    }
                } else {
                    contentComposer.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Reached for case 3 and any index outside 0–2, and restarts the dialog content
                // the way case 1 restarts the dialog.
                Composer contentRestartComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                ProfileSwitcherDialogKt.ProfileSwitcherDialogContent(state, actions, contentRestartComposer, ChangedFlags.updateChangedFlags(1));
                return unitValue;
        }
    }

    /**
     * Behaves like the three-argument constructor; the extra int is not read.
     */
    public ProfileSwitcherComposable(ProfileSwitcherState profileSwitcherState, ProfileSwitcherActions profileSwitcherActions, int ignored, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = profileSwitcherState;
        this.actions = profileSwitcherActions;
    }
}
