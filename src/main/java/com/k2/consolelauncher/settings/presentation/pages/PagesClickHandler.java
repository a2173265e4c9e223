/*
 * One-argument handler with three behaviors chosen by branch. Branch 0 takes a picked Uri and
 * hands a platform file coroutine for it to xx5.C in the given scope. Branch 1 handles a
 * notifications toggle: enabling without display-over-other-apps access goes through a
 * RestrictedAccessPrompt, and every other case goes straight to the view model. Any other branch
 * maps a WallpaperAction by ordinal to a CustomizeActions callback for a wallpaper row.
 */
package com.k2.consolelauncher.settings.presentation.pages;

import android.content.Context;
import android.net.Uri;

import com.k2.consolelauncher.core.domain.RestrictedAccess;
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.customize.BackgroundChoice;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperRow;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsUiState;
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel;

import unnamed.DispatchingLambda;
import androidx.compose.runtime.State;
import unnamed.cd2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import unnamed.xx5;

public final class PagesClickHandler implements Function1 {
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes the three values first and branch last, while the fields list branch
     * first.
     */
    public PagesClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.branch = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj4;
                Context context = (Context) obj3;
                PlatformSettingsViewModel platformSettingsViewModel = (PlatformSettingsViewModel) obj2;
                Uri uri = (Uri) obj;
                // A null Uri is ignored and Unit is returned.
                if (uri != null) {
                    xx5.C(coroutineScope, null, null, new LibraryPageKt$rememberLibraryWiring$platformFilePicker$1$1$1(uri, context, platformSettingsViewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                RestrictedAccessPrompt restrictedAccessPrompt = (RestrictedAccessPrompt) obj4;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) obj3;
                State uiState = (MutableState) obj2;
                // Unboxing throws NullPointerException for a null argument.
                boolean enable = ((Boolean) obj).booleanValue();
                // enabling without the overlay permission asks for it first
                if (enable && !((NotificationsUiState) uiState.getValue()).overlayGranted) {
                    // onNotificationsToggled is not called on this path. Any change to the view
                    // model happens only through the two callbacks handed to requestAccess.
                    restrictedAccessPrompt.requestAccess(RestrictedAccess.DisplayOverOtherApps, 2131886113, new DispatchingLambda(notificationsViewModel, 5), new NotificationsPageKt$NotificationsPage$2$1$2(notificationsViewModel));
                } else {
                    // Disabling never asks for access. Enabling reaches here only when
                    // overlayGranted is already true in the current UI state.
                    notificationsViewModel.onNotificationsToggled(enable);
                }
                return Unit.INSTANCE;
            default:
                CustomizeActions customizeActions = (CustomizeActions) obj4;
                WallpaperRow wallpaperRow = (WallpaperRow) obj3;
                BackgroundChoice backgroundChoice = (BackgroundChoice) obj2;
                WallpaperAction wallpaperAction = (WallpaperAction) obj;
                // A null action throws NullPointerException here, before the switch.
                wallpaperAction.getClass();
                // Cases follow the enum's ordinal order, so reordering the WallpaperAction
                // constants changes which callback each action runs. Ordinal 0 does nothing and
                // still returns Unit.
                switch (wallpaperAction.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        customizeActions.onPickWallpaper.invoke(wallpaperRow.slot);
                        break;
                    case 2:
                        customizeActions.onUseThemeWallpaper.invoke(wallpaperRow.slot);
                        break;
                    case 3:
                        customizeActions.onRemoveWallpaper.invoke(wallpaperRow.slot);
                        break;
                    case 4:
                        // Ordinal 4 depends on the captured backgroundChoice. Any non-null choice
                        // resets the background to None, while a null choice clears the theme
                        // wallpaper for the row's slot.
                        if (backgroundChoice != null) {
                            customizeActions.onBackgroundChoose.invoke(BackgroundChoice.None);
                        } else {
                            customizeActions.onClearThemeWallpaper.invoke(wallpaperRow.slot);
                        }
                        break;
                    case 5:
                        customizeActions.onBackgroundChoose.invoke(BackgroundChoice.Default);
                        break;
                    default:
                        // Any ordinal of 6 or higher calls cd2.f() and returns null instead of
                        // Unit.
                        cd2.f();
                        return null;
                }
                return Unit.INSTANCE;
        }
    }
}
