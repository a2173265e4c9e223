/*
 * Zero-argument callback that forwards its captured screen and field to one of two ArtworkActions
 * handlers, then returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ThemedField;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions;

/**
 * Runs the use-theme ({@code mode} 0) or reset action for an artwork field of a screen.
 */
public final class ArtworkActionInvoker implements b83 {
    /**
     * Only 0 selects use-theme; any other value, negative ones included, goes to reset.
     */
    public final int mode;
    public final ArtworkActions actions;
    public final ArtScreen screen;
    public final ThemedField field;

    public ArtworkActionInvoker(ArtworkActions actions, ArtScreen screen, ThemedField field, int mode) {
        this.mode = mode;
        this.actions = actions;
        this.screen = screen;
        this.field = field;
    }

    @Override
    public final Object invoke() {
        // The default branch comes first in the switch but runs only when mode is not 0.
        switch (mode) {
            default:
                actions.reset.invoke(screen, field);
                return UnitValue.INSTANCE;
            case 0:
                actions.useTheme.invoke(screen, field);
                return UnitValue.INSTANCE;
        }
    }
}
