/*
 * A no-argument callback bound to a shortcut media view model and an action code. Invoking it
 * applies one setting change and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ImageTransfer;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel;

public final class ShortcutMediaAction implements NullaryCallback {
    public final ShortcutMediaViewModel $model;
    public final int $this_run;

    public ShortcutMediaAction(final ShortcutMediaViewModel model, final int $this_run) {
        this.$model = model;
        this.$this_run = $this_run;
    }

    @Override
    public final Object invoke() {
        UnitValue f = UnitValue.INSTANCE;
        // Codes 0 to 10 each map to one setter. Codes 0, 1, 4 and 5 turn favorite, hidden,
        // auto-play music and auto-play video on, and 10, 6, 8 and 7 turn them off. Codes 2 and 3
        // pick copy or move mode, and 9 turns on showing in contacts.
        switch ($this_run) {
            case 0:
                $model.updateFavorite(true);
                return f;
            case 1:
                $model.updateHidden(true);
                return f;
            case 2:
                $model.changeVisibilityMoveMode(ImageTransfer.Copy);
                return f;
            case 3:
                $model.changeVisibilityMoveMode(ImageTransfer.Move);
                return f;
            case 4:
                $model.updateAutoPlayMusic(true);
                return f;
            case 5:
                $model.updateAutoPlayVideo(true);
                return f;
            case 6:
                $model.updateHidden(false);
                return f;
            case 7:
                $model.updateAutoPlayVideo(false);
                return f;
            case 8:
                $model.updateAutoPlayMusic(false);
                return f;
            case 9:
                $model.updateShowInContacts(true);
                return f;
            case 10:
                $model.updateFavorite(false);
                return f;
            default:
                // Any other code, including negatives, clears the move mode by passing null.
                $model.changeVisibilityMoveMode(null);
                return f;
        }
    }
}
