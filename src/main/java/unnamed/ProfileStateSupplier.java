/*
 * Returns the current value of the screen model's state flow as a profile-switcher state.
 */
package unnamed;

import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;

public final class ProfileStateSupplier implements NoArgFunction {
    public final int variant;
    public final ProfileSwitcherScreenModel model;

    public ProfileStateSupplier(ProfileSwitcherScreenModel profileSwitcherScreenModel, int i) {
        this.variant = i;
        this.model = profileSwitcherScreenModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ProfileSwitcherScreenModel profileSwitcherScreenModel = this.model;
        // Both branches read the same flow, so the variant number does not change the result, and
        // a value of another type fails the cast.
        switch (i) {
            case 0:
                return (ProfileSwitcherState) profileSwitcherScreenModel.state.flow.getValue();
            default:
                return (ProfileSwitcherState) profileSwitcherScreenModel.state.flow.getValue();
        }
    }
}
