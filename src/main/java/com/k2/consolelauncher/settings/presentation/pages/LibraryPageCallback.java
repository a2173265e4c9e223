/*
 * Runs one of three library-page actions, chosen by kind, on the view model passed as target, and
 * then rescans through the creator model. Kind 0 appends a picked folder URI to the saved library
 * list if it is not already there. Kind 1 hands the URI to the settings model's own handler along
 * with a rescan action. Any other kind restores a hidden game. The target is cast according to
 * kind, so pairing a kind with the wrong view model throws ClassCastException.
 */
package com.k2.consolelauncher.settings.presentation.pages;

import android.net.Uri;

import com.k2.consolelauncher.core.model.ContentUriAndroidKt;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.HiddenGame;
import com.k2.consolelauncher.frontend.presentation.HiddenGamesViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LibraryPageCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0 appends a URI, 1 passes the URI to the model's handler, and
     * any other value restores a hidden game.
     */
    public final int kind;
    public final ViewModel target;
    public final PlatformCreatorViewModel creatorModel;

    public LibraryPageCallback(ViewModel target, PlatformCreatorViewModel creatorModel, int kind) {
        this.kind = kind;
        this.target = target;
        this.creatorModel = creatorModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PlatformCreatorViewModel creatorModel = this.creatorModel;
        ViewModel target = this.target;
        switch (kind) {
            case 0: {
                FrontendSettingsViewModel settingsModel = (FrontendSettingsViewModel) target;
                Uri uri = (Uri) value;
                // Throws NullPointerException for a null URI before anything is read or saved.
                uri.getClass();
                RescanAction refresh = new RescanAction(creatorModel);
                List<Uri> list = ContentUriAndroidKt.toAndroidUris((LibrarySettings) settingsModel.getLibrarySettings().getValue());
                // Re-adding a folder that is already in the library does nothing: nothing is saved
                // and no rescan runs.
                if (!list.contains(uri)) {
                    // The new list is the current one with the URI appended at the end, and the
                    // rescan runs only after the save call.
                    settingsModel.getRepository().saveLibraryItems(CollectionsKt.plus(list, uri));
                    refresh.invoke();
                }
                return unit;
            }
            case 1: {
                FrontendSettingsViewModel settingsModel = (FrontendSettingsViewModel) target;
                Uri uri = (Uri) value;
                uri.getClass();
                settingsModel.handleLibraryUri(uri, new RescanAction2(creatorModel));
                return unit;
            }
            default: {
                HiddenGamesViewModel hiddenModel = (HiddenGamesViewModel) target;
                HiddenGame game = (HiddenGame) value;
                game.getClass();
                // The rescan is passed to restore as a callback, so when it runs depends on
                // restore.
                hiddenModel.restore(game, () -> {
                    LibraryPageKt.rescan(creatorModel);
                    return Unit.INSTANCE;
                });
                return unit;
            }
        }
    }
}
