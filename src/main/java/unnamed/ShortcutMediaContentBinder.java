/*
 * Captures the full state and callback set for the shortcut media content composable and, when the
 * composer invokes it, forwards them unchanged with the companion modifier.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaContentKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;

import java.util.List;

public final class ShortcutMediaContentBinder implements BinaryInvokable {
    public final ShortcutMediaState mediaState;
    public final WebImageRetrieverViewModel viewModel;
    /**
     * Both lists are held by reference, so later changes to them are seen at the next invocation.
     */
    public final List items;
    public final UnaryCallback onPlay;
    public final UnaryCallback onPause;
    public final UnaryCallback onStop;
    public final Function0 onRetry;
    public final UnaryCallback onSelect;
    public final List tags;
    public final String title;
    public final boolean isLoading;
    public final UnaryCallback onFavourite;
    public final UnaryCallback onShare;
    public final Function0 onDismiss;
    public final UnaryCallback onExpand;
    public final UnaryCallback onCollapse;
    public final Function0 onRefresh;

    /**
     * Only stores the arguments; the binder has no logic of its own, so the composable receives
     * the same references on each recomposition.
     */
    public ShortcutMediaContentBinder(ShortcutMediaState mediaState, WebImageRetrieverViewModel viewModel, List items, UnaryCallback onPlay, UnaryCallback onPause, UnaryCallback onStop, Function0 onRetry, UnaryCallback onSelect, List tags, String title, boolean isLoading, UnaryCallback onFavourite, UnaryCallback onShare, Function0 onDismiss, UnaryCallback onExpand, UnaryCallback onCollapse, Function0 onRefresh, int flags) {
        this.mediaState = mediaState;
        this.viewModel = viewModel;
        this.items = items;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.tags = tags;
        this.title = title;
        this.isLoading = isLoading;
        this.onFavourite = onFavourite;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are derived from a constant, not from the caller, so the inner
        // composable receives the same flags on every call.
        int changed = ChangedFlags.updateChangedFlags(65);
        // Argument order must match the composable's parameter list exactly, with the modifier
        // ninth between onSelect and tags. Several parameters share the UnaryCallback or Function0
        // type, so swapping two of them would still compile but wire the wrong handler.
        ShortcutMediaContentKt.ShortcutMediaContent(this.mediaState, this.viewModel, this.items, this.onPlay, this.onPause, this.onStop, this.onRetry, this.onSelect, ModifierCompanion.instance, this.tags, this.title, this.isLoading, this.onFavourite, this.onShare, this.onDismiss, this.onExpand, this.onCollapse, this.onRefresh, composer, changed);
        return UnitValue.INSTANCE;
    }
}
