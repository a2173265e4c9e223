/*
 * Composable content that draws a folder's backdrop inside a column. It picks an image from the
 * selected game. It then either renders that image full size through renderBackground, sharp or
 * blurred, with the configured fit and padding, or emits an empty full-size box when there is no
 * game or no image. Each branch runs inside its own composer group.
 */
package unnamed;

import com.k2.consolelauncher.core.model.BackgroundFit;
import com.k2.consolelauncher.feature.home.presentation.BackdropSource;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderDetailsPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;

public final class FolderBackdropContent implements ActionCallback {
    public final boolean unblurred;
    public final BrowseListStyle listStyle;
    public final BackgroundFit backgroundFit;
    public final float padding;

    public FolderBackdropContent(boolean unblurred, BrowseListStyle listStyle, BackgroundFit backgroundFit, float padding) {
        this.unblurred = unblurred;
        this.listStyle = listStyle;
        this.backgroundFit = backgroundFit;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        ColumnScope $this$Column = (ColumnScope) arg1;
        FolderGameDetails game = (FolderGameDetails) arg2;
        Composer $composer = (Composer) arg3;
        int $changed = ((Integer) arg4).intValue();
        // Null check on the column scope; a null receiver fails here.
        $this$Column.getClass();

        // The first image the game has, in order of preference, becomes the backdrop
        BackdropSource backdrop;
        // No selected game means no image, the same as a game with all four images null.
        if (game != null) {
            ImageModel image = game.primaryImage;
            if (image == null && (image = game.secondaryImage) == null && (image = game.tertiaryImage) == null
                    && (image = game.fallbackImage) == null) {
                backdrop = BackdropSource.None.INSTANCE;
            } else {
                backdrop = new BackdropSource.Picture(image);
            }
        } else {
            backdrop = BackdropSource.None.INSTANCE;
        }
        if (backdrop instanceof BackdropSource.Picture) {
            // startGroup and endGroup bracket each branch with its own key, so the composer tells
            // the picture and empty layouts apart and its group stack stays balanced.
            $composer.startGroup(1755545217);
            ImageModel backdropModel = ((BackdropSource.Picture) backdrop).model;
            Modifier blurModifier;
            if (this.unblurred) {
                blurModifier = ModifierTag.testTag(FillParentMaxSize.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), "folderBackdropPicture");
            } else {
                Modifier size = FillParentMaxSize.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f);
                // Row lists blur lightly (4) and any other style heavily (24); the unblurred flag
                // skips blurring and uses a different test tag.
                float radiusDp = this.listStyle == BrowseListStyle.Row ? 4.0f : 24.0f;
                blurModifier = ModifierTag.testTag(TraceTagger.blur(size, radiusDp, TraceTagger.blurEdge), "folderBackdropBlur");
            }
            FolderDetailsPaneKt.renderBackground(backdropModel, blurModifier, this.backgroundFit, this.padding, $composer, 0, 0);
            $composer.endGroup(false);
        } else if (backdrop.equals(BackdropSource.None.INSTANCE)) {
            $composer.startGroup(1755562105);
            StateFactory.emptyBox(FillParentMaxSize.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), $composer, 6);
            $composer.endGroup(false);
        } else {
            // The selection above yields only Picture or None, so this error branch is not reached
            // from this method's own values.
            throw ComposerErrors.invalidGroup(1755534219, $composer, false);
        }
        return UnitValue.INSTANCE;
    }
}
