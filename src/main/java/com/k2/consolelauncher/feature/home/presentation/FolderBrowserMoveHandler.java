/*
 * Maps a target index to a slide move over the captured browse items, forwarding the animated flag
 * to PaneSlideKt.slideMove.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.browse.PaneSlideKt;

import kotlin.jvm.functions.Function1;

public final class FolderBrowserMoveHandler implements Function1 {
    public final BrowseItems items;
    public final boolean animated;

    public FolderBrowserMoveHandler(BrowseItems browseItems, boolean animated) {
        this.items = browseItems;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object p1) {
        Integer index = (Integer) p1;
        // The items are wrapped in a move function for each call; the index and animated are
        // passed through unchanged.
        return PaneSlideKt.slideMove(new FolderScreenKt$FolderBrowser$moveWith$1$1$1(this.items), index, this.animated);
    }
}
