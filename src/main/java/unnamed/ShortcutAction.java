/*
 * One callback class whose kind, fixed at construction, selects one of five behaviours over a
 * captured ShortcutEntity. Kinds 0 to 3 treat the argument as an AppNavigator, open the shortcut
 * menu for the entity's id on a tab chosen by kind, and return Unit. Any other kind treats the
 * argument as an ImageType and returns a Boolean saying whether built-in art exists for the
 * entity.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.domain.FolderEntity;
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.presentation.BuiltInAppArtKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuRouteKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;

public final class ShortcutAction implements UnaryCallback {
    public final int kind;
    public final ShortcutEntity entity;

    public ShortcutAction(ShortcutEntity entity, int kind) {
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue u = UnitValue.INSTANCE;
        ShortcutEntity entity = this.entity;
        switch (kind) {
            // Kinds 0 and 1 open the same tab and differ only in casting the entity to
            // PlatformEntity or FolderEntity. A mismatched entity throws ClassCastException.
            case 0:
                ShortcutMenuRouteKt.openShortcutMenu((AppNavigator) obj, ((PlatformEntity) entity).id, ShortcutMenuTab.PlatformRetroAchievements);
                return u;
            case 1:
                ShortcutMenuRouteKt.openShortcutMenu((AppNavigator) obj, ((FolderEntity) entity).id, ShortcutMenuTab.PlatformRetroAchievements);
                return u;
            // Kinds 2 and 3 both expect a RetroEntity and choose between the game achievements tab
            // and the game info tab.
            case 2:
                ShortcutMenuRouteKt.openShortcutMenu((AppNavigator) obj, ((RetroEntity) entity).id, ShortcutMenuTab.GameRetroAchievements);
                return u;
            case 3:
                ShortcutMenuRouteKt.openShortcutMenu((AppNavigator) obj, ((RetroEntity) entity).id, ShortcutMenuTab.GameInfo);
                return u;
            default:
                // The result is autoboxed to a Boolean, so this kind returns a value rather than
                // Unit.
                return BuiltInAppArtKt.builtInArtFor(entity, (ImageType) obj) != null;
        }
    }
}
