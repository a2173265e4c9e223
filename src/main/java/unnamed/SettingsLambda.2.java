/*
 * Zero-argument callbacks over one SettingsRepository, with kind choosing what a call returns.
 * Results are whether theme game art is set, the current input settings, or their pause-menu key
 * code; kind 3 instead updates the integrations slot. Values are read from the repository state on
 * every call, not cached.
 */
package unnamed;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.ThemeState;
import com.k2.consolelauncher.feature.home.presentation.ScreenSelectorKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;

public final class SettingsLambda implements Function0 {
    public final int kind;
    public final SettingsRepository repository;

    public SettingsLambda(SettingsRepository repository,
                          int i) {
        this.kind = i;
        this.repository = repository;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            // Returns a boxed Boolean that is true when gameArtFrom is non-null.
            case 0: return ((ThemeState) this.repository.themeFlow.state.getValue()).gameArtFrom != null;
            case 1: return (InputSettings) this.repository.inputFlow.state.getValue();
            case 2: return (InputSettings) this.repository.inputFlow.state.getValue();
            // Kind 3 is the only kind with a side effect, and it returns UnitValue.INSTANCE.
            case 3: this.repository.integrationsSlot.update(new ConfigLambda(29)); return UnitValue.INSTANCE;
            case 4: {
                ScreenSelectorSpec spec = ScreenSelectorKt.selectorSpec;
                return ((InputSettings) this.repository.inputFlow.state.getValue()).keyCodeOpenPauseMenu;
            }
            case 5: return (InputSettings) this.repository.inputFlow.state.getValue();
            case 6: return (InputSettings) this.repository.inputFlow.state.getValue();
            default: {
                float menuWidth = StreamMenuKt.menuWidth;
                return (InputSettings) this.repository.inputFlow.state.getValue();
            }
        }
    }
}
