/*
 * Serves as a two-argument callback that casts its first argument to ComposerRef, ignores the
 * second, calls one of two LibraryPageKt functions with the stored state and actions, and always
 * returns VoidResult.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LibraryUiState;

public final class LibraryPageContent implements BinaryFunction {

    /**
     * Selects the composable to call: 0 → {@code LibraryPageBody(...)}, otherwise {@code LibraryPageSection(...)}.
     */
    public final int kind;
    public final LibraryUiState state;
    public final LibraryActions actions;
    public final int changedFlags;

    /**
     * The third argument becomes changedFlags and the fourth becomes kind.
     */
    public LibraryPageContent(LibraryUiState libraryUiState, LibraryActions libraryActions, int i, int i2) {
        this.kind = i2;
        this.state = libraryUiState;
        this.actions = libraryActions;
        this.changedFlags = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposerRef composer = (ComposerRef) obj;
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored flags before passing them through
                // ChangedFlags.update; the other branch does the same.
                LibraryPageKt.LibraryPageBody(state, actions, composer, ChangedFlags.update(changedFlags | 1));
                return VoidResult.INSTANCE;
            default:
                LibraryPageKt.LibraryPageSection(state, actions, composer, ChangedFlags.update(changedFlags | 1));
                return VoidResult.INSTANCE;
        }
    }
}
