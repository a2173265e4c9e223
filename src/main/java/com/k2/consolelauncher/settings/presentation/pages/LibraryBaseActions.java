/*
 * Zero-argument action with three behaviors chosen by branch. Branch 0 passes a Credit's URL to a
 * Function1. Branch 1 dispatches a RescanAction3 for the platform creator to the frontend settings
 * view model. Any other branch commits the folders selected in FoundFoldersViewModel into the
 * saved library items, resets that view model, and rescans when something was selected.
 */
package com.k2.consolelauncher.settings.presentation.pages;

import com.k2.consolelauncher.core.domain.GameFolderCoverageKt;
import com.k2.consolelauncher.core.model.ContentUriAndroidKt;
import com.k2.consolelauncher.core.domain.FoundFolderChoice;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersState;
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class LibraryBaseActions implements Function0 {
    // selects which of the merged actions this instance runs
    public final int branch;
    public final Object first;
    public final Object second;

    public LibraryBaseActions(int branch, Object first, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Object first = this.first;
        Object second = this.second;
        switch (branch) {
            case 0:
                ((Function1) first).invoke(((Credit) second).getUrl());
                return Unit.INSTANCE;
            case 1:
                FrontendSettingsViewModel frontendSettingsViewModel = (FrontendSettingsViewModel) first;
                PlatformCreatorViewModel platformCreatorViewModel = (PlatformCreatorViewModel) second;
                frontendSettingsViewModel.dispatch(new RescanAction3(platformCreatorViewModel));
                return Unit.INSTANCE;
            default:
                FoundFoldersViewModel foundFoldersViewModel = (FoundFoldersViewModel) first;
                PlatformCreatorViewModel platformCreatorViewModel2 = (PlatformCreatorViewModel) second;
                // The rescan action is built up front but is only invoked at the end, when folders
                // were selected.
                RescanAction4 rescan = new RescanAction4(platformCreatorViewModel2);
                List<FoundFolderChoice> list = ((FoundFoldersState) foundFoldersViewModel.getState().getValue()).getChoices();
                // A null choices list becomes null here and then an empty list below, so the
                // isEmpty checks never see null.
                List selectedFolders = list != null ? GameFolderCoverageKt.selectedRoots(list) : null;
                if (selectedFolders == null) {
                    selectedFolders = CollectionsKt.emptyList();
                }
                if (!selectedFolders.isEmpty()) {
                    // The current library settings value is converted to Android Uris and merged
                    // with the selected roots by mergeGrants before saving. Nothing is saved when
                    // no roots are selected.
                    foundFoldersViewModel.getSettingsManager().saveLibraryItems(GameFolderCoverageKt.mergeGrants(ContentUriAndroidKt.toAndroidUris((LibrarySettings) foundFoldersViewModel.getSettingsGateway().getLibraryFlow().getValue()), selectedFolders));
                }
                // reset runs on every path, after the save and before the rescan, so the choices
                // are cleared even when nothing was selected.
                foundFoldersViewModel.reset();
                // selectedFolders was computed before reset, so reset cannot change whether the
                // rescan runs.
                if (!selectedFolders.isEmpty()) {
                    rescan.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
