/*
 * A two-argument action that takes a screen and a themed field and builds a ThemedKey from them.
 * It passes a new useTheme block for that key to xx5.C, together with the scope obtained from
 * hd1.z0 for the view model.
 */
package com.k2.consolelauncher.settings.presentation.artwork;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ThemedField;
import com.k2.consolelauncher.core.model.ThemedKey;

import kotlin.Unit;
import unnamed.hd1;
import kotlin.jvm.functions.Function2;
import unnamed.xx5;

// Applies the themed field for a screen by launching the view model's useTheme
// in the view model scope.
public final class ArtworkThemeAction implements Function2 {
    public final ArtworkViewModel artworkViewModel;

    public ArtworkThemeAction(ArtworkViewModel artworkViewModel) {
        this.artworkViewModel = artworkViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ArtScreen screen = (ArtScreen) o;
        ThemedField field = (ThemedField) o1;
        // A null screen or field throws NullPointerException here, before any key is built or any
        // block is handed over.
        screen.getClass();
        field.getClass();
        // ThemedKey takes the field first and the screen second, the reverse of invoke's argument
        // order.
        ThemedKey key = new ThemedKey(field, screen);
        ArtworkViewModel viewModel = this.artworkViewModel;
        xx5.C(hd1.z0(viewModel), null, null, new ArtworkViewModel$useTheme$1(viewModel, key, null), 3);
        // Unit is returned right after the block is handed to xx5.C; invoke does not wait for a
        // result from useTheme.
        return Unit.INSTANCE;
    }
}
