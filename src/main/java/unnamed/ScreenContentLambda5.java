/*
 * Packs the arguments for one of nine rendering calls into one p83 object whose two-argument
 * invoke forwards them later. The kind field is fixed by the constructor and picks the call.
 * secondary and primary hold that call's two object arguments, flag holds its boolean, and changed
 * holds an int that invoke ORs with 1 and passes through a55.D before forwarding. Each case casts
 * the stored objects to the types its target expects, so a constructor must be given arguments
 * that match the kind it selects.
 */
package unnamed;

import android.graphics.Bitmap;

import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.feature.home.onboarding.presentation.HomeLayoutThumbnailKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.banner3d.Banner3dController;
import com.k2.consolelauncher.feature.home.presentation.banner3d.Banner3dSurfaceKt;
import com.k2.consolelauncher.feature.home.presentation.banner3d.LiveSceneViewKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListHeaderKt;
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;

public final class ScreenContentLambda5 implements p83 {
    /**
     * Selects the case in invoke: 0 through 7 each name one call, and every other value falls to
     * the default branch, including the 8 set by the xs6/bh8 constructor.
     */
    public final int kind;
    /**
     * Second object argument, whose runtime type depends on kind: an f85 for kinds 0, 1, 3 and 4,
     * and a ScreenLooksState for kind 5, for example.
     */
    public final Object secondary;
    public final Object primary;
    public final boolean flag;
    /**
     * Passed on to the target, but never raw: every branch forwards it as a55.D(changed | 1).
     */
    public final int changed;

    /**
     * Fixes kind to 8, so invoke takes the default branch and casts secondary back to xs6 and
     * primary to bh8 for xr5.e.
     */
    public ScreenContentLambda5(boolean flag, xs6 value, bh8 extra, int changed) {
        this.kind = 8;
        this.flag = flag;
        this.secondary = value;
        this.primary = extra;
        this.changed = changed;
    }

    /**
     * Generic form used where kind is passed in. The first argument goes to secondary and the
     * second to primary, which matches kinds 5 and 7, where secondary is the state or week object
     * and primary is the actions or bitmap.
     */
    public ScreenContentLambda5(Object obj, Object other, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = other;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes a tc3 and a boxed Integer. The Integer is unboxed but its value is never used, though
     * the cast still throws ClassCastException for any other type. Every branch returns cx8.a.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 before a55.D: for changed = 6 the value passed is a55.D(7), and for
                // changed = 7 it stays a55.D(7).
                int updatedChanged = a55.D(this.changed | 1);
                b83 callback = (b83) this.primary;
                boolean flagValue = this.flag;
                // The argument order differs from the other branches: the adjusted int comes first
                // and the tc3 third.
                h35.j(updatedChanged, callback, composer, (f85) this.secondary, flagValue);
                return cx8.a;
            }
            case 1: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                Banner3dController banner3dController = (Banner3dController) this.primary;
                boolean flagValue = this.flag;
                Banner3dSurfaceKt.Banner3dSurface(banner3dController, flagValue, (f85) this.secondary, composer, updatedChanged);
                return cx8.a;
            }
            case 2: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int changedFlags = this.changed;
                b83 callback = (b83) this.primary;
                boolean flagValue = this.flag;
                // Both callbacks are b83 here, and the adjusted int is computed inline as the last
                // argument.
                DiscordSectionKt.DiscordStep(flagValue, callback, (b83) this.secondary, composer, a55.D(changedFlags | 1));
                return cx8.a;
            }
            case 3: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                FolderGameDetails folderGameDetails = (FolderGameDetails) this.primary;
                boolean flagValue = this.flag;
                FolderListHeaderKt.renderFolderListHeader(folderGameDetails, (f85) this.secondary, flagValue, composer, updatedChanged);
                return cx8.a;
            }
            case 4: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                HomeThemes homeThemes = (HomeThemes) this.primary;
                boolean flagValue = this.flag;
                HomeLayoutThumbnailKt.HomeLayoutThumbnail(homeThemes, flagValue, (f85) this.secondary, composer, updatedChanged);
                return cx8.a;
            }
            case 5: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                ScreenLooksState screenLooksState = (ScreenLooksState) this.secondary;
                boolean flagValue = this.flag;
                // Kind 5 reads secondary as the state and primary as the actions, the reverse of
                // the field roles in kinds 0, 1, 3 and 4.
                HomeScreenPageKt.HomeSettingsRows(screenLooksState, (ScreenLooksActions) this.primary, flagValue, composer, updatedChanged);
                return cx8.a;
            }
            case 6: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                ImageModel imageModel = (ImageModel) this.secondary;
                boolean flagValue = this.flag;
                // c85.b is a fixed fourth argument not stored in any field, so only the image, the
                // flag and the string vary between instances.
                LiveSceneViewKt.SceneStillImage(imageModel, flagValue, (String) this.primary, c85.b, composer, updatedChanged);
                return cx8.a;
            }
            case 7: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = a55.D(this.changed | 1);
                PlaytimeState.Week week = (PlaytimeState.Week) this.secondary;
                Bitmap bitmap = (Bitmap) this.primary;
                boolean flagValue = this.flag;
                // Kind 7 keeps the week in secondary and the Bitmap in primary, as set through the
                // generic constructor that takes two Objects.
                PlaytimeWidgetKt.renderWeek(week, bitmap, flagValue, composer, updatedChanged);
                return cx8.a;
            }
            default: {
                tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                // Reached for kind 8 and for any kind not matched above. With a secondary that is
                // not an xs6 or a primary that is not a bh8, the casts throw ClassCastException.
                xr5.e(this.flag, (xs6) this.secondary, (bh8) this.primary, composer, a55.D(this.changed | 1));
                return cx8.a;
            }
        }
    }

    /**
     * Fixes kind to 6. The string goes into primary and is cast back to String in invoke.
     */
    public ScreenContentLambda5(ImageModel imageModel, boolean flag, String str, int changed) {
        this.kind = 6;
        this.secondary = imageModel;
        this.flag = flag;
        this.primary = str;
        this.changed = changed;
    }

    /**
     * Generic form for calls that take an object plus an f85. obj lands in primary and the
     * modifier in secondary, matching kinds 0, 1 and 4; it swaps the field roles relative to the
     * other generic constructor.
     */
    public ScreenContentLambda5(Object obj, boolean flag, f85 modifier, int changed, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2 for DiscordStep. callback is passed to it second and otherCallback third.
     */
    public ScreenContentLambda5(boolean flag, b83 callback, b83 otherCallback, int changed) {
        this.kind = 2;
        this.flag = flag;
        this.primary = callback;
        this.secondary = otherCallback;
        this.changed = changed;
    }

    /**
     * Fixes kind to 3. It stores fields the same way as the modifier-taking generic constructor
     * called with kind 3.
     */
    public ScreenContentLambda5(FolderGameDetails folderGameDetails, f85 modifier, boolean flag, int changed) {
        this.kind = 3;
        this.primary = folderGameDetails;
        this.secondary = modifier;
        this.flag = flag;
        this.changed = changed;
    }
}
