/*
 * Applies a screen-config mapper to one of three screens inside settings, choosing between two
 * ways by mode. Mode 0 hands the work to ArtworkSettings.updateArtwork. Any other mode copies a
 * ScreenSettings with one screen's config replaced.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.model.ScreenSettings;

public final class ArtworkScreenMapper implements UnaryCallback {
    public final int mode;
    public final ArtScreen screen;
    public final UnaryCallback mapper;

    public ArtworkScreenMapper(ArtScreen screen, UnaryCallback mapper, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object _sub) {
        int mode = this.mode;
        UnaryCallback mapper = this.mapper;
        ArtScreen screen = this.screen;
        switch (mode) {
            case 0: {
                ArtworkSettings artwork = (ArtworkSettings) _sub;
                // The mapper is not called here. It is wrapped in a mode-1 ScreenConfigTransform,
                // so it runs only if updateArtwork invokes that transform.
                return artwork.updateArtwork(screen, new ScreenConfigTransform(mapper, 1));
            }
            default: {
                ScreenSettings settings = (ScreenSettings) _sub;
                ScreenSettings screens = null;
                // Ordinals 0, 1 and 2 pick the home, drawer or folder config. Only that config
                // goes through the mapper into copy, and the other two slots get null. The clear
                // bit in the last argument matches the filled slot: 6 is 110, 5 is 101 and 3 is
                // 011.
                switch (screen.ordinal()) {
                    case 0:
                        screens = ScreenSettings.copy(settings, (ScreenConfig) mapper.invoke(settings.home), null, null, 6);
                        break;
                    case 1:
                        screens = ScreenSettings.copy(settings, null, (ScreenConfig) mapper.invoke(settings.drawer), null, 5);
                        break;
                    case 2:
                        screens = ScreenSettings.copy(settings, null, null, (ScreenConfig) mapper.invoke(settings.folder), 3);
                        break;
                    default:
                        // If unmatched returns, screens stays null and null is returned.
                        WhenBranches.unmatched();
                        break;
                }
                return screens;
            }
        }
    }
}
