/*
 * Handles a callback result for the media view model, chosen by kind. Kind 0 expects a sign-in
 * result, and every other kind expects a directory handle, possibly null.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.accounts.SignInResult;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel;

public final class ShortcutMediaResultHandler implements UnaryCallback {
    public final int kind;
    public final ShortcutMediaViewModel viewModel;

    public ShortcutMediaResultHandler(ShortcutMediaViewModel shortcutMediaViewModel, int kind) {
        this.kind = kind;
        this.viewModel = shortcutMediaViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShortcutMediaViewModel shortcutMediaViewModel = this.viewModel;
        switch (i) {
            case 0:
                SignInResult signInResult = (SignInResult) arg;
                if (signInResult instanceof SignInResult.Success) {
                    ShortcutMediaState state = shortcutMediaViewModel.getState();
                    // On success, copyWith builds a new state from the current one with an empty
                    // item list, one flag set true and the mask 67004415 as given.
                    shortcutMediaViewModel.setState(ShortcutMediaState.copyWith(state, null, null, null, null, null, 0, null, null, false, false, null, EmptyItems.LIST, null, null, false, true, false, false, false, null, null, false, null, false, false, null, 67004415));
                    // Media is reloaded only when the selected source in the updated state is
                    // ScreenScraper.
                    if (shortcutMediaViewModel.getState().selectedSource == ScraperSources.ScreenScraper) {
                        shortcutMediaViewModel.loadMedia();
                    }
                } else {
                    // Any result other than Success sets the error flag to false.
                    shortcutMediaViewModel.setErrorFlag(false);
                }
                return unitValue;
            default:
                DirectoryHandle directoryHandle = (DirectoryHandle) arg;
                // A null handle is ignored, so applyGalleryMedia only ever receives a directory.
                if (directoryHandle != null) {
                    shortcutMediaViewModel.applyGalleryMedia(directoryHandle);
                }
                return unitValue;
        }
    }
}
