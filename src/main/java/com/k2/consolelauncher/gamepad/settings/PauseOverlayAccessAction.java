package com.k2.consolelauncher.gamepad.settings;

import com.k2.consolelauncher.R;
import com.k2.consolelauncher.core.domain.RestrictedAccess;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess;
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Runs when the pause overlay setting is chosen: reads the current overlay access from the
 * settings state and either opens the accessibility settings or asks for accessibility access.
 */
public final class PauseOverlayAccessAction implements Function0<Unit> {
    public final RestrictedAccessPrompt accessPrompt;
    public final ControllerSettingsViewModel viewModel;
    public final State state;

    public PauseOverlayAccessAction(ControllerSettingsViewModel viewModel, RestrictedAccessPrompt accessPrompt, State state) {
        this.viewModel = viewModel;
        this.accessPrompt = accessPrompt;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        PauseOverlayAccess overlayAccess = ((ControllerSettingsState) this.state.getValue()).getOverlayAccess();
        ControllerSettingsViewModel controllerSettingsViewModel = this.viewModel;
        // Both Enabled and Connected count as having access; any other value, including null,
        // takes the prompt branch below.
        if (overlayAccess == PauseOverlayAccess.Enabled || overlayAccess == PauseOverlayAccess.Connected) {
            PauseOverlayGateway overlay = controllerSettingsViewModel.getOverlay();
            // The gateway can be absent, in which case choosing the setting does nothing.
            if (overlay != null) {
                overlay.openAccessibilitySettings();
            }
        } else {
            // Access is missing: ask for it before the overlay can be used
            Function0<Unit> allow = () -> { controllerSettingsViewModel.openOverlayAccess(); return Unit.INSTANCE; };
            Function0<Unit> dismiss = () -> { controllerSettingsViewModel.openOverlayAppInfo(); return Unit.INSTANCE; };
            // The prompt is for accessibility access; allow and dismiss each get the view model so
            // they can act on the result.
            this.accessPrompt.requestAccess(RestrictedAccess.Accessibility, R.string.pause_overlay_accessibility_service,
                    allow, dismiss);
        }
        return Unit.INSTANCE;
    }
}
