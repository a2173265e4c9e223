/*
 * Closes a suspended shortcut when invoked with a ShortcutId. If the view model has resume tiles,
 * it launches closeSuspended in the model's coroutine scope with the tiles, the key and a
 * resource-backed lambda. With no resume tiles the call does nothing and still returns Unit.
 */
package com.k2.consolelauncher.feature.home.presentation;

import android.content.res.Resources;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.play.presentation.ResumeTiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.DismissedState;
import unnamed.ResourceLambda;
import unnamed.ComposeUtilsKt;

public final class SuspendedShortcutCloser implements Function1 {
    public final MainScreenViewModel viewModel;
    public final Resources resources;

    public SuspendedShortcutCloser(MainScreenViewModel viewModel, Resources resources) {
        this.viewModel = viewModel;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object shortcutArg) {
        String shortcutKey = ((ShortcutId) shortcutArg).value;
        // A null key makes getClass throw here, before any coroutine starts.
        shortcutKey.getClass();
        ResourceLambda resourceLambda = new ResourceLambda(resources, 2);
        MainScreenViewModel model = this.viewModel;
        model.getClass();
        ResumeTiles tiles = model.resumeTiles;
        if (tiles != null) {
            ComposeUtilsKt.asyncInScopeWithDefaults(DismissedState.scopeOf(model), null, null, new MainScreenViewModel$closeSuspended$1(tiles, shortcutKey, resourceLambda, null), 3);
        }
        return Unit.INSTANCE;
    }
}
