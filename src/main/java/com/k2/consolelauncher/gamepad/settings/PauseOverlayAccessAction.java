package com.k2.consolelauncher.gamepad.settings;

import com.k2.consolelauncher.core.domain.RestrictedAccess;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Runs when the pause overlay setting is chosen: reads the current overlay access from the
 * settings state and either checks the overlay service or asks for accessibility access.
 */
public final class PauseOverlayAccessAction implements Function0 {
    public final RestrictedAccessPrompt $accessPrompt$inlined;
    public final ControllerSettingsViewModel $viewModel$inlined;
    public final MutableState $state$delegate$inlined;

    public PauseOverlayAccessAction(ControllerSettingsViewModel viewModel, RestrictedAccessPrompt accessPrompt, MutableState state) {
        this.$viewModel$inlined = viewModel;
        this.$accessPrompt$inlined = accessPrompt;
        this.$state$delegate$inlined = state;
    }

    @Override
    public final Object invoke() {
        PauseOverlayAccess overlayAccess = ((ControllerSettingsState) this.$state$delegate$inlined.getValue()).overlayAccess;
        ControllerSettingsViewModel controllerSettingsViewModel = this.$viewModel$inlined;
        // Both Enabled and Connected count as having access; any other value, including null,
        // takes the prompt branch below.
        if (overlayAccess == PauseOverlayAccess.Enabled || overlayAccess == PauseOverlayAccess.Connected) {
            PauseOverlayGateway overlay = controllerSettingsViewModel.overlay;
            // The gateway can be absent, in which case choosing the setting does nothing.
            if (overlay != null) {
                overlay.isServiceRunning();
            }
        } else {
            // Access is missing: ask for it before the overlay can be used
            ControllersPageKt$ControllersPage$6$1$1 allow = new ControllersPageKt$ControllersPage$6$1$1(controllerSettingsViewModel);
            ControllersPageKt$ControllersPage$6$1$2 dismiss = new ControllersPageKt$ControllersPage$6$1$2(controllerSettingsViewModel);
            // The prompt is for accessibility access; allow and dismiss each get the view model so
            // they can act on the result.
            this.$accessPrompt$inlined.requestAccess(RestrictedAccess.Accessibility, 2131886112,
                    allow, dismiss);
        }
        return Unit.INSTANCE;
    }
}
