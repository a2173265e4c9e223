/*
 * Bundles three view-model actions behind one callback, chosen by kind, and each action returns
 * UnitValue.INSTANCE. Kind 0 ignores its argument and replaces the UI state with a copy built by
 * copy$default from the current state. Kind 1 reads its argument as a Boolean and acts only on
 * true. If the current section is RetroArchAccess, it plays the success sound, sets
 * retroArchPrompted, moves to InstallEmulators and then reports access granted; in any other
 * section it only reports access granted. Any other kind refreshes the launcher, player and
 * permission status and attaches the sign-in guard.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;

public final class OnboardingCallback implements UnaryCallback {
    public final int kind;
    public final OnboardingViewModel viewModel;

    public OnboardingCallback(OnboardingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        OnboardingViewModel onboardingViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Derives the new state from the current one; the two trailing masks are passed to
                // copy$default along with the literal arguments.
                onboardingViewModel.setUiState(OnboardingState.copy$default(onboardingViewModel.getUiState(), null, null, null, null, null, 0, false, false, 0, false, null, null, false, false, false, false, null, null, null, false, false, false, false, false, null, null, null, null, false, null, null, null, null, null, -67108865, 1023));
                return unitValue;
            case 1:
                // The argument must be a Boolean: null throws NullPointerException and any other
                // type throws ClassCastException. False changes nothing.
                if (((Boolean) p1).booleanValue()) {
                    if (onboardingViewModel.getUiState().currentSection == OnboardingSection.RetroArchAccess) {
                        onboardingViewModel.emitEffect(OnboardingEffect.PlaySuccessSound.INSTANCE);
                        onboardingViewModel.retroArchPrompted = true;
                        onboardingViewModel.moveToSection(OnboardingSection.InstallEmulators);
                        // The grant callback runs on both paths, and on this path only after the
                        // section move.
                        onboardingViewModel.onRetroArchAccessGranted();
                    } else {
                        onboardingViewModel.onRetroArchAccessGranted();
                    }
                }
                return unitValue;
            default:
                // These four steps run in this fixed order on every call of this kind, whatever
                // the argument is.
                onboardingViewModel.refreshDefaultLauncher();
                onboardingViewModel.recheckInstallPlayers();
                onboardingViewModel.discordSignInGuard.attach();
                onboardingViewModel.refreshPermissions();
                return unitValue;
        }
    }
}
