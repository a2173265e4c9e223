/*
 * Turns a picked item into an asynchronous media update on ShortcutMediaViewModel. With kind 0 the
 * argument is taken as a ScraperImage, and a task is started that applies its URL to the currently
 * selected image type. With any other kind the argument is taken as a PlatformFile, and a task is
 * started that sets the manual from that file. Both paths read the shortcut model from the view
 * model's state when invoke runs, and they start nothing while that model is null. A selection
 * made before a shortcut has loaded is therefore dropped.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.scraper.data.ScraperImage;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.ComposeUtilsKt;
import io.github.vinceglb.filekit.PlatformFile;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Applies a picked scraper image (kind 0) or a picked manual file (any other kind). */
public final class MediaSelectionHandler
implements Function1 {
    public final ShortcutMediaViewModel viewModel;
    /**
     * Picks the branch in invoke. 0 means a scraper image and every other value means a manual
     * file; ShortcutMediaPageContent builds this handler with 0.
     */
    public final int kind;

    public MediaSelectionHandler(ShortcutMediaViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                ScraperImage scraperImage = (ScraperImage) object;
                // These getClass calls on the image and then on its url make a null argument or a
                // null url throw NullPointerException here, before any task is started.
                scraperImage.getClass();
                String url = scraperImage.url;
                ShortcutMediaViewModel shortcutMediaViewModel = this.viewModel;
                shortcutMediaViewModel.getClass();
                url.getClass();
                ShortcutData shortcutData = shortcutMediaViewModel.getState().model;
                if (shortcutData != null) {
                    // The selected type is read now and passed into the task's constructor, so a
                    // later change of selection does not change which type this URL is applied to.
                    ImageType selectedImageType = shortcutMediaViewModel.getState().selectedImageType;
                    ComposeUtilsKt.asyncInScopeWithDefaults(DismissedState.z0(shortcutMediaViewModel), null, null,
                            new ShortcutMediaViewModel$applyMediaFromUrl$1(shortcutMediaViewModel, shortcutData, selectedImageType, url, null), 3);
                }
                return unit;
            }
            default: {
                PlatformFile managedFile = (PlatformFile) object;
                // Unlike the scraper branch, a null file is accepted and ignored without starting
                // anything.
                if (managedFile != null) {
                    ShortcutMediaViewModel shortcutMediaViewModel = this.viewModel;
                    shortcutMediaViewModel.getClass();
                    ShortcutData shortcutData = shortcutMediaViewModel.getState().model;
                    if (shortcutData != null) {
                        ComposeUtilsKt.asyncInScopeWithDefaults(DismissedState.z0(shortcutMediaViewModel), null, null,
                                new ShortcutMediaViewModel$setManualFromFile$1(shortcutMediaViewModel, shortcutData, managedFile, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
